package com.ralrazo.astrology.ui.fragments.chatListing

import androidx.datastore.core.v
import com.ralrazo.astrology.data.repositories.fragment.ChatListingFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the chat rooms of a ledger: the one result of the chat listing request is stored in the
 * view model's chats state, which the chat listing screen collects.
 */
class LoadChatListCoroutine(
    private val viewModel: ChatListingViewModel,
    private val ledgerId: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is not used. Kind 17 picks the view model's chats state as the receiver of the result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ChatListingFlow(ledgerId).invoke(v(viewModel, 17))
    }
}
