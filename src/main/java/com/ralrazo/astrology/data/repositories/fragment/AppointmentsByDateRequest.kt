/*
 * Fetches appointment_me results for one ledger and status page, with no assigned ledger.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.MyApp

class AppointmentsByDateRequest(
    private val date: String,
    private val page: Int,
) {
    /**
     * assignLedgerId is always "0"; date is sent as ledgerId and page as status.
     */
    suspend operator fun invoke() = MyApp.helper.getMainApi().appointments(
        method = "appointment_me",
        assignLedgerId = "0",
        ledgerId = date,
        status = page,

        ).execute()

}
