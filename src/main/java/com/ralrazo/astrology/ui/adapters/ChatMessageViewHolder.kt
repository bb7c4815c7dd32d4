package com.ralrazo.astrology.ui.adapters

import androidx.appcompat.app.T
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

/**
 * Item view is binding.b_2, which must be a MaterialCardView.
 */
class ChatMessageViewHolder(
    val binding: T,
    val onClick: (Any) -> Unit
):RecyclerView.ViewHolder(
    (binding.b_2 as MaterialCardView)
)
