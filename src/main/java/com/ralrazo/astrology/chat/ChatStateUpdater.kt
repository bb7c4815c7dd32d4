/*
 * Writes the given chat event into the chat view model's network state each time update() runs.
 */
package com.ralrazo.astrology.chat

import com.ralrazo.astrology.utils.ChatEvent
import java.util.Objects

class ChatStateUpdater(private val activity: ChatActivity, private val state: ChatEvent) {
    fun update() {
        Objects.toString(state)
        activity.chatViewModel.networkState.value = state
    }
}
