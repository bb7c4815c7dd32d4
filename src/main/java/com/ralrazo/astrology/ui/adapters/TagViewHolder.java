/*
 * Holds one tag row from a LinearItemBinding whose root becomes the item view; ProfileTagAdapter
 * creates it and sets the binding's titleText on each bind.
 */
package com.ralrazo.astrology.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.databinding.LinearItemBinding;

public final class TagViewHolder
    extends
    RecyclerView.ViewHolder {
    public final LinearItemBinding binding;

    public TagViewHolder(
        LinearItemBinding binding
    ) {
        super(binding.root);
        this.binding = binding;
    }

}
