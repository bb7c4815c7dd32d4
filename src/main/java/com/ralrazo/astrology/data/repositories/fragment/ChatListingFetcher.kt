/*
 * Requests the my_chat_room listing for one room id and returns the executed call's result.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

// my_chat_room network call

class ChatListingFetcher(private val roomId: String) {
    suspend operator fun invoke() =
        AppHelper.getMainApi().chatListing("my_chat_room", roomId).execute()
}
