/*
 * Saves an order's rating and comment through the main API; the rating is sent as a string and the
 * last argument is fixed.
 */
package com.ralrazo.astrology.data.repositories.activity

import com.ralrazo.astrology.utils.MyApp

class OrderFeedbackSave(
    private val orderId: String,
    private val userId: String,
    private val rating: String,
    private val comment: String,
) {

    suspend operator fun invoke() = MyApp.helper.getMainApi().orderFeedback(
        "feedback_save",
        orderId,
        userId,
        rating,
        comment,
        "0"
    ).execute()
}
