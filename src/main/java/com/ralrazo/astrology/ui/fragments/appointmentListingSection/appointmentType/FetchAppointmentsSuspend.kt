package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType

import com.ralrazo.astrology.data.network.safeApiCall
import com.ralrazo.astrology.data.repositories.fragment.AppointmentsRequest

internal suspend fun AppointmentTypeFragment.fetchAppointmentsSuspend(ledgerId: String, assignStatus: Int) {
    // The page argument is fixed at "0" and the last argument is null; the result is only stored,
    // never handled here.
    val res = safeApiCall(block = AppointmentsRequest(ledgerId, "0", assignStatus, null))
    pendingResult.value = res
}
