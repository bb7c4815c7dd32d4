/*
 * Appends each message from messagesFlow through ChatFlowCollector kind 0, suspending while the
 * collection lasts.
 */
package com.ralrazo.astrology.chat

class ChatStateObserver(private val chatFragment: ChatFragment) {
    suspend fun invoke() {
        val flow = chatFragment.socketViewModel.messagesFlow
        val collector = ChatFlowCollector(chatFragment, 0)
        flow.collect(collector)
    }
}
