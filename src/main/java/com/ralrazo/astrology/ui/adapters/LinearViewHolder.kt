package com.ralrazo.astrology.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.data.network.response.AppointmentListModelData
import com.ralrazo.astrology.databinding.OrderHistoryItemBinding

/**
 * Holder for order history rows; onSelect is called by a type 1 click, and the root is rootLayout.
 */
class LinearViewHolder(
    val binding: OrderHistoryItemBinding,
    val onSelect: (item: AppointmentListModelData, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.rootLayout)
