/*
 * Runs one appointments request for a type, query and page through execute, then stores whatever
 * it returns in the view model's mutableError.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.AppointmentsRequest

class FetchAppointmentCoroutine(
    private val type : String,
    private val query : String,
    private val page: Int,
    private val viewModel: AppointmentListingViewModel
) {

    suspend fun fetch() {
        val response = execute { AppointmentsRequest(type, query, page)() }
        viewModel.mutableError.value = response
    }
}
