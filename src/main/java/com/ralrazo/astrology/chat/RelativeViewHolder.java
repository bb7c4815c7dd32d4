/*
 * Wraps a j binding as a list row, using its field a as the item view.
 */
package com.ralrazo.astrology.chat;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.RelativeLayout;


public final class RelativeViewHolder extends RecyclerView.ViewHolder {
    public final com.payu.ui.j binding;

    public RelativeViewHolder(com.payu.ui.j binding) {
        // Field a must be a RelativeLayout, or the cast fails when the holder is created.
        super((RelativeLayout) binding.a);
        this.binding = binding;
    }
}
