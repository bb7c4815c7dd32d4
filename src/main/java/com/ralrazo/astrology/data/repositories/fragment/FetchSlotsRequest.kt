/*
 * Requests appointment slots from the main API, sending all six constructor strings as request
 * fields under a fixed method name.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

class FetchSlotsRequest(
    private val professionalId: String,
    private val date: String,
    private val timeZone: String,
    private val serviceType: String,
    private val startTime: String,
    private val endTime: String
) {
    suspend operator fun invoke(): Response<*> {
        // No value is checked or formatted here, so empty strings reach the server as they are.
        return AppHelper.getMainApi().fetchSlots(
            method = "appointment_slots",
            appointmentDate = professionalId,
            duration = date,
            stateId = timeZone,
            cityId = serviceType,
            categoryId = startTime,
            ledgerId = endTime
        ).execute()
    }
}
