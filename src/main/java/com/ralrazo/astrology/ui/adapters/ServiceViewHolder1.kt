package com.ralrazo.astrology.ui.adapters

import androidx.appcompat.widget.x1
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the chat/call service card (item_astro_chat_second); the item view is binding.b, which
 * must be a ConstraintLayout.
 */
class ServiceViewHolder1(
    val binding: x1,
    val listener: AstroServiceListener
) : RecyclerView.ViewHolder(binding.b as ConstraintLayout)
