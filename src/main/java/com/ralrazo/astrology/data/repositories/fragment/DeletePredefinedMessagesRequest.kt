/*
 * Deletes a predefined chat message through the main API and returns the unparsed response.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

class DeletePredefinedMessagesRequest(
    private val userId: String,
    private val messageId: String,
) {
    suspend operator fun invoke(): Response<*> {
        // execute() runs the call synchronously, so it blocks the calling thread until the server
        // answers or the connection fails.
        return AppHelper.getMainApi().deletePredefinedMessages(
            method = "chat_default_message_delete",
            defaultMessageId = userId,
            ledgerId = messageId
        ).execute()
    }
}
