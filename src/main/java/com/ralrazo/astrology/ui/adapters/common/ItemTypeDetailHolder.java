/*
 * Holds a j binding for ItemTypeAdapter's VIEWTYPE_DETAIL rows, giving RecyclerView the binding's
 * a field, cast to LinearLayout, as the row view.
 */
package com.ralrazo.astrology.ui.adapters.common;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.j;

public final class ItemTypeDetailHolder extends RecyclerView.ViewHolder {

    public final j binding;

    public ItemTypeDetailHolder(j binding) {
        super((LinearLayout) binding.a);

        this.binding = binding;
    }
}
