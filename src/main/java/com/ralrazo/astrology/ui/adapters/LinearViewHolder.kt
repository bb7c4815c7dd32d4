package com.ralrazo.astrology.ui.adapters

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.data.network.response.AppointmentListModelData
import com.ralrazo.astrology.databinding.OrderHistoryItemBinding

/**
 * Holder for appointment order rows (the appointment list's type 1 rows); onSelect is called by a
 * click on the row's status, and the root is rootLayout.
 */
class OrderRowViewHolder(
    val binding: OrderHistoryItemBinding,
    val onSelect: (item: AppointmentListModelData, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.rootLayout as LinearLayout)
