/*
 * Fetches appointment_me results like the by-date request, but with a caller-given assigned
 * ledger.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.MyApp

class AppointmentsRequest(
    private val userId: String,
    private val date: String,
    private val page: Int,
) {
    /**
     * userId fills assignLedgerId, date fills ledgerId, and page is sent as status.
     */
    suspend operator fun invoke() = MyApp.helper.getMainApi().appointments(
        method = "appointment_me",
        assignLedgerId = userId,
        ledgerId = date,
        status = page,

        ).execute()

}
