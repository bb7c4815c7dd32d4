package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

class DeletePredefinedMessagesRequest(
    private val userId: String,
    private val messageId: String,
) {
    /**
     * Removes one saved chat message, identified by both userId and messageId.
     */
    suspend operator fun invoke(): Any? {
        return AppHelper.getMainApi().deletePredefinedMessages(
            method = "chat_default_message_delete",
            defaultMessageId = userId,
            ledgerId = messageId
        ).execute()
    }
}
