/*
 * Saves a predefined chat message for a user through the main API and returns the unparsed
 * response.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

class SavePredefinedMessageRequest(
    private val userId: String,
    private val messageId: String,
    private val messageText: String
) {
    suspend operator fun invoke(): Response<*> {
        // HTTP error statuses come back as a Response, not an exception; only transport failures
        // throw an IOException.
        return AppHelper.getMainApi().savePredefinedMessage(
            method = "chat_default_message_save",
            categoryId = userId,
            message = messageId,
            ledgerId = messageText
        ).execute()
    }
}
