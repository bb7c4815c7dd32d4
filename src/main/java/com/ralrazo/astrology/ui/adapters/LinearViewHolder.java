/*
 * Holds a binding whose b_2 view, cast to LinearLayout, serves as the item view; it adds no
 * behaviour.
 */
package com.ralrazo.astrology.ui.adapters;

import android.widget.LinearLayout;

public final class LinearViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final androidx.core.provider.c binding;

    public LinearViewHolder(androidx.core.provider.c binding) {
        super((LinearLayout) binding.b_2);
        this.binding = binding;
    }
}
