package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment

import com.ralrazo.astrology.data.repositories.fragment.AppointmentTokenFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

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
            type, query, status , sort
        )

        flow(request).collect {
            // Each token result replaces the previous one on the state that the appointment
            // click collects.
            viewModel.mutableState.value=it
        }
    }
}

// Requests the call token of an appointment for the two ledgers and its duration.
fun AppointmentListingViewModel.observeAppointments(appointmentId: String, senderLedgerId: String, receiverLedgerId: String, duration: String) {
    viewModelScope.launch { ObserveAppointmentsCoroutine(appointmentId, senderLedgerId, receiverLedgerId, duration, this@observeAppointments).observe() }
}
