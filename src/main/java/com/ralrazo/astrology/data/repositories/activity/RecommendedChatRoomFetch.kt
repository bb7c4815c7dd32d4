/*
 * Fetches recommended chat room details for one appointment through the main API, using only its
 * identifier.
 */
package com.ralrazo.astrology.data.repositories.activity

import com.ralrazo.astrology.utils.MyApp

class RecommendedChatRoomFetch(
    private val appointmentId: String,
) {

    suspend operator fun invoke() = MyApp.helper.getMainApi().fetchRecommendedChatRoomDetails(
        "appointment_Recommended",
        appointmentId
    ).execute()
}
