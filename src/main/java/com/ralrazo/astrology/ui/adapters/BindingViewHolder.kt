/*
 * Holds a cancelled-appointment row binding together with the callback that its clicks pass the
 * item and position to.
 */
package com.ralrazo.astrology.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.data.network.response.AppointmentListModelData
import com.ralrazo.astrology.databinding.ItemAppointmentCancelledBinding

class BindingViewHolder(
    @JvmField val binding: ItemAppointmentCancelledBinding,
    val onSelect: (item: AppointmentListModelData, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root){

}
