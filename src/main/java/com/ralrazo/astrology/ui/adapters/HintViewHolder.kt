package com.ralrazo.astrology.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.databinding.LinearItemBinding

/**
 * Keeps no adapter reference, only the binding and the click callback.
 */
class HintViewHolder(
    val binding: LinearItemBinding,
    val onClick: (Any) -> Unit
) : RecyclerView.ViewHolder(
    binding.root
)
