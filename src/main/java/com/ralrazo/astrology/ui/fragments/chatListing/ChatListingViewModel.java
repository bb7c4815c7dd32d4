package com.ralrazo.astrology.ui.fragments.chatListing;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.C;
import kotlinx.coroutines.flow.I;

/**
 * Starts at null until chats load, and chats is the same instance as chatsState.
 */
public final class ChatListingViewModel extends ViewModel {
    public final I chatsState =
            C.b(null);
    public final I chats = chatsState;
}
