/*
 * A row holder pairing a binding with a DashaEventLambda; the binding's b_2 field, cast to
 * RelativeLayout, is passed up as the item view and must be non-null.
 */
package com.ralrazo.astrology.ui.adapters;

import android.widget.RelativeLayout;

import com.ralrazo.astrology.ui.fragments.astrologyServices.dasha.DashaEventLambda;

public final class DashaViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final androidx.core.provider.c binding;
    public final DashaEventLambda event;

    public DashaViewHolder(androidx.core.provider.c binding, DashaEventLambda event) {
        super((RelativeLayout) binding.b_2);
        this.binding = binding;
        this.event = event;
    }
}
