/*
 * Sends an appointment-complete request through the main API with the stored appointment, user and
 * remark values, running the request each time it is invoked.
 */
package com.ralrazo.astrology.data.repositories.activity

import com.ralrazo.astrology.utils.MyApp

class AppointmentCompleteCall(
    private val appointmentId: String,
    private val userId: String,
    private val remark: String,
) {

    suspend operator fun invoke() = MyApp.helper.getMainApi().appointmentComplete(
        "appointment_complete",
        appointmentId,
        userId,
        remark,
        ""
    ).execute()
}
