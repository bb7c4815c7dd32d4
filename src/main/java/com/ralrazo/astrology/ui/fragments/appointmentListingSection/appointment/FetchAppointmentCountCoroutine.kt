package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment

import com.ralrazo.astrology.data.network.NetworkCoroutines
import com.ralrazo.astrology.data.repositories.fragment.LawyerOrderStatusUpdateRequest

class FetchAppointmentCountCoroutine(
    private val userId : Int,
    private val pageSize : Int,
    private val offset: Int,
    private val viewModel: AppointmentListingViewModel
) {

    /**
     * Publishes the response into mutableAppointments, replacing what the appointment flow last
     * wrote there.
     */
    suspend fun fetch() {
        val response = NetworkCoroutines.execute(
            request = LawyerOrderStatusUpdateRequest(userId, pageSize, offset, null))
        viewModel.mutableAppointments.value = response
    }
}
