package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

class FetchSlotsRequest(
    private val professionalId: String,
    private val date: String,
    private val timeZone: String,
    private val serviceType: String,
    private val startTime: String,
    private val endTime: String
) {
    /**
     * All slot arguments are forwarded as strings, so the caller formats the date, time zone and
     * times.
     */
    suspend operator fun invoke(): Any? {
        return AppHelper.getMainApi().fetchSlots(
            query = "appointment_slots",
            professionalId = professionalId,
            date = date,
            timeZone = timeZone,
            serviceType = serviceType,
            startTime = startTime,
            endTime = endTime
        ).execute()
    }
}
