/*
 * Asks for the assignment status of one appointment by numeric id, wrapped as a suspend function
 * returning the raw Retrofit Response.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

//Appointment assign status
class AppointmentAssignStatusCall(private val appointmentId: Int) :
    suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        return AppHelper.getMainApi()
            .appointmentAssignStatus("appointment_assign_status", appointmentId).execute()
    }
}
