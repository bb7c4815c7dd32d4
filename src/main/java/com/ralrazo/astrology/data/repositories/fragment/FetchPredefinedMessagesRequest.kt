/*
 * Fetches the predefined chat messages for one ledger id from the main API and hands back the
 * unparsed Retrofit response.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

class FetchPredefinedMessagesRequest(private val userId: String) {
    suspend operator fun invoke(): Response<*> {
        return AppHelper.getMainApi().fetchPredefinedMessages(
            method = "chat_default_messages",
            ledgerId = userId
        ).execute()
    }
}
