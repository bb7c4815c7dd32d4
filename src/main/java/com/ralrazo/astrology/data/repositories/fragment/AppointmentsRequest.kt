package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.MyApp

class AppointmentsRequest(
    private val userId: String,
    private val date: String,
    private val page: Int,
) {
    /**
     * Runs the appointments call synchronously through execute() and returns its response,
     * filtered by user, date and page.
     */
    suspend operator fun invoke() = MyApp.helper.mainApi.appointments(
        action = "appointment_me",
        userId = userId,
        date = date,
        page = page,

        ).execute()

}
