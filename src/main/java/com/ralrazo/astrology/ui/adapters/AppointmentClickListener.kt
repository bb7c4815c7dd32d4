package com.ralrazo.astrology.ui.adapters

import android.view.View
import com.ralrazo.astrology.data.network.response.AppointmentListModelData

/**
 * Click on an appointment row: hands the appointment and its position to the callback of the row's
 * holder. Kind 1 is the order card (OrderRowViewHolder), kind 0 the cancelled card's rebook
 * action (BindingViewHolder). Nothing builds it now: b.kt uses ViewClickListener, the same click.
 */
class AppointmentClickListener(
    private val holder: Any,
    private val position: Int,
    private val kind: Int,
    private val data: AppointmentListModelData
) : View.OnClickListener {
    override fun onClick(view: View) {
        val callback = if (kind == 1) {
            (holder as OrderRowViewHolder).onSelect
        } else {
            (holder as BindingViewHolder).onSelect
        }
        callback.invoke(data, position)
    }
}
