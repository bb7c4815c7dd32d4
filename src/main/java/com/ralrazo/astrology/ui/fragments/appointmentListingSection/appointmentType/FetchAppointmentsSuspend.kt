package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.AppointmentsRequest

internal suspend fun AppointmentTypeFragment.fetchAppointmentsSuspend(ledgerId: String, assignStatus: Int) {
    // The second argument is fixed at "0"; the result is only stored, never handled here: the list
    // observer of the appointment view model hands it to the adapter.
    val res = execute { AppointmentsRequest(ledgerId, "0", assignStatus)() }
    appointmentViewModel.mutableError.value = res
}
