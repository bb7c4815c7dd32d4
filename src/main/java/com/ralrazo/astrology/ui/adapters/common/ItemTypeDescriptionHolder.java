/*
 * Holds a T binding for ItemTypeAdapter's VIEWTYPE_DETAIL_DESCRIPTION rows, giving RecyclerView
 * the binding's b_2 field, cast to LinearLayout, as the row view.
 */
package com.ralrazo.astrology.ui.adapters.common;

import android.widget.LinearLayout;

import androidx.appcompat.app.T;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemTypeDescriptionHolder extends RecyclerView.ViewHolder {

    public final T binding;

    public ItemTypeDescriptionHolder(T binding) {
        super((LinearLayout) binding.b_2);

        this.binding = binding;
    }
}
