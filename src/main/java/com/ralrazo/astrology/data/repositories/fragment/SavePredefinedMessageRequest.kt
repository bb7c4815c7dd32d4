package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

class SavePredefinedMessageRequest(
    private val userId: String,
    private val messageId: String,
    private val messageText: String
) {
    /**
     * Sends the save query with the user, the message id and the message text together.
     */
    suspend operator fun invoke(): Any? {
        return AppHelper.getMainApi().savePredefinedMessage(
            method = "chat_default_message_save",
            categoryId = userId,
            message = messageId,
            ledgerId = messageText
        ).execute()
    }
}
