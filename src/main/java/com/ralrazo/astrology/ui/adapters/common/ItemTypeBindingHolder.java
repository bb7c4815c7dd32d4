/*
 * Holds a c binding for ItemTypeAdapter's DETAIL2ROW and default rows, giving RecyclerView the
 * binding's b_2 field, cast to LinearLayout, as the row view.
 */
package com.ralrazo.astrology.ui.adapters.common;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.provider.c;

public final class ItemTypeBindingHolder extends RecyclerView.ViewHolder {

    public final c binding;

    public ItemTypeBindingHolder(c binding) {
        super((LinearLayout) binding.b_2);

        this.binding = binding;
    }
}
