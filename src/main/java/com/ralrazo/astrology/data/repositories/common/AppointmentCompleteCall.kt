/*
 * Sends one appointment-complete request carrying the appointment, user, status and note as given,
 * wrapped as a suspend function that returns the raw Retrofit Response.
 */
package com.ralrazo.astrology.data.repositories.common

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

//Appointment Complete
class AppointmentCompleteCall(
    private val appointmentId: String,
    private val userId: String,
    private val status: String,
    private val note: String
) :
    suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        return AppHelper.getMainApi()
            .appointmentComplete("appointment_complete", appointmentId, userId, status, note)
            .execute()
    }
}
