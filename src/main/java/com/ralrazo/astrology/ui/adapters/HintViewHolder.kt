/*
 * Keeps a LinearItemBinding and a PredefinedChatMessagesModelData callback for one RecyclerView
 * row; the binding's root is the item view.
 */
package com.ralrazo.astrology.ui.adapters

import com.ralrazo.astrology.data.network.response.PredefinedChatMessagesModelData
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.databinding.LinearItemBinding

class HintViewHolder(
    val binding: LinearItemBinding,
    val callback: (PredefinedChatMessagesModelData) -> Unit
) : RecyclerView.ViewHolder(
    binding.root
)
