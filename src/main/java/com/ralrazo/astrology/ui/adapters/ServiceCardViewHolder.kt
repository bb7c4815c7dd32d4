package com.ralrazo.astrology.ui.adapters

import androidx.appcompat.widget.u
import com.google.android.material.card.MaterialCardView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the order type service card (item_order_type); the item view is binding.a, which must be
 * a MaterialCardView.
 */
class ServiceCardViewHolder(
    val binding: u,
    val listener: AstroServiceListener
) : RecyclerView.ViewHolder(binding.a as MaterialCardView)
