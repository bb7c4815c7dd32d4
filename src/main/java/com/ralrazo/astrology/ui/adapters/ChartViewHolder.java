/*
 * Holds one chart row's binding object; its b_2 field, cast to RelativeLayout, becomes the
 * RecyclerView item view, so that layout's root must be a RelativeLayout.
 */
package com.ralrazo.astrology.ui.adapters;

import android.widget.RelativeLayout;

import androidx.appcompat.app.T;
import androidx.recyclerview.widget.RecyclerView;

public final class ChartViewHolder extends RecyclerView.ViewHolder {
    public final T binding;

    public ChartViewHolder(T appCompatT) {
        super((RelativeLayout) appCompatT.b_2);
        binding = appCompatT;
    }
}
