/*
 * Sends a LawyerOrderStatusUpdateRequest built from three integers through execute and writes the
 * result into mutableAppointments. The extension function below launches this in viewModelScope,
 * so the request is cancelled when the view model is cleared.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment

import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.LawyerOrderStatusUpdateRequest
import kotlinx.coroutines.launch

class FetchAppointmentCountCoroutine(
    private val userId : Int,
    private val pageSize : Int,
    private val offset: Int,
    private val viewModel: AppointmentListingViewModel
) {

    suspend fun fetch() {
        val response = execute { LawyerOrderStatusUpdateRequest(userId, pageSize, offset)() }
        viewModel.mutableAppointments.value = response
    }
}

// Sends the status update of an appointment; the result reaches appointments.
fun AppointmentListingViewModel.fetchAppointmentCount(status: Int, appointmentId: Int, orderId: Int) {
    // Arguments are passed by position: status becomes userId, appointmentId becomes pageSize, and
    // orderId becomes offset.
    viewModelScope.launch { FetchAppointmentCountCoroutine(status, appointmentId, orderId, this@fetchAppointmentCount).fetch() }
}
