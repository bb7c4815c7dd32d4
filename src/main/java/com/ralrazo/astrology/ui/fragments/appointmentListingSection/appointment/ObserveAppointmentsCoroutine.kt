package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment

import com.ralrazo.astrology.data.repositories.fragment.AppointmentTokenFlow
import kotlinx.coroutines.flow.flow

class ObserveAppointmentsCoroutine(
    private val type: String,
    private val query: String,
    private val status: String,
    private val sort: String,
    private val viewModel: AppointmentListingViewModel
) {

    /**
     * Suspends until the flow completes, pushing each emission to mutableAppointments.
     */
    suspend fun observe() {
        val request = AppointmentTokenFlow(
            type, query, status , sort, null
        )

        flow(request).collect {
            // Each emission replaces the previous list; nothing is merged.
            viewModel.mutableAppointments.value=it
        }
    }
}
