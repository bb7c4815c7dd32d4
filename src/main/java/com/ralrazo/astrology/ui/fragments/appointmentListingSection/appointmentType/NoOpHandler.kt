/*
 * Takes an appointment and its position and does nothing, so passing it gives a row tap no effect.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType

import com.ralrazo.astrology.data.network.response.AppointmentListModelData

internal object NoOpHandler : (AppointmentListModelData, Int) -> Unit {
    override fun invoke(appointmentData: AppointmentListModelData, position: Int) {
    }
}
