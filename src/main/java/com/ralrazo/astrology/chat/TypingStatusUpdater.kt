package com.ralrazo.astrology.chat

import com.ralrazo.astrology.data.network.response.ChatTyping
import com.ralrazo.astrology.utils.AppHelper

/**
 * Posts a chat partner's typing flag to the view model, but only when it belongs to the logged-in
 * user's ledger.
 */
class TypingStatusUpdater(
    private val viewModel: ChatViewModel2,
    private val typing: ChatTyping
) {
    fun update() {
        // Typing state only counts for the logged-in user's ledger; otherwise cleared
        viewModel.messageLiveData.value = when (AppHelper.getUserFromPref()?.ledgerId) {
            // Value 1 means typing; any other value posts false, and no stored user posts null.
            typing.ledgerId -> typing.value == 1
            else -> null
        }
    }
}
