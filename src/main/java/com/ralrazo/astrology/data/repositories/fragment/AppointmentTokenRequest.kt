/*
 * Sends an appointment_token call built from four strings and returns the result of execute() on
 * it.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.MyApp

class AppointmentTokenRequest(
    private val sessionId: String,
    private val userId: String,
    private val date: String,
    private val time: String
) {
    /**
     * sessionId fills appointmentId, userId fills senderLedgerId, date fills receiverLedgerId, and
     * time fills duration.
     */
    suspend operator fun invoke() = MyApp.helper.getMainApi().fetchAppointmentToken(
        method = "appointment_token",
        appointmentId = sessionId,
        senderLedgerId = userId,
        receiverLedgerId = date,
        duration = time
    ).execute()
}
