package com.ralrazo.astrology.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.data.network.response.AppointmentListModelData
import com.ralrazo.astrology.databinding.ItemAppointmentCancelledBinding

/**
 * Holds a cancelled appointment card and the callback its rebook and review actions report to.
 */
class CancelledAppointmentViewHolder(
    val binding: ItemAppointmentCancelledBinding,
    val listener: (AppointmentListModelData, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root)
