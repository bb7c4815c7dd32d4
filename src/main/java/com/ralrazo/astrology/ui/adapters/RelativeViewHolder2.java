/*
 * Holds a row from an androidx.appcompat.view.f binding whose field c_2 is cast to RelativeLayout
 * as the item view, and keeps an androidx.datastore.core.k listener with it.
 */
package com.ralrazo.astrology.ui.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeViewHolder2
    extends
    RecyclerView.ViewHolder {
    public final androidx.appcompat.view.f binding;

    public final androidx.datastore.core.k listener;

    public RelativeViewHolder2(
        androidx.appcompat.view.f binding,
        androidx.datastore.core.k listener
    ) {
        super((RelativeLayout) binding.c_2);
        this.binding = binding;
        this.listener = listener;
    }

}
