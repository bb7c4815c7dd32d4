/*
 * Loads chat listings for a ledger and exposes them as a state flow; LoadChatListCoroutine is
 * launched with this view model and the ledger id.
 */
package com.ralrazo.astrology.ui.fragments.chatListing;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralrazo.astrology.data.network.NetworkBase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ChatListingViewModel extends ViewModel {
    /**
     * Starts null, meaning no listing has arrived yet; chats below is the same flow under a second
     * name.
     */
    public final MutableStateFlow<NetworkBase> chatsState =
            StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<NetworkBase> chats = chatsState;

    // Loads the chat rooms of the ledger in the view model's scope.
    public final void getChatListing(String ledgerId) {
        // Launched in viewModelScope, so a listing still loading is cancelled when the view model
        // is cleared; each call starts a new coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadChatListCoroutine(this, ledgerId));
    }
}
