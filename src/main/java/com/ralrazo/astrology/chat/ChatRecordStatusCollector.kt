/*
 * Passes every newMessages value to ChatFlowCollector kind 2, which updates recordStatus on the
 * matching shown message.
 */
package com.ralrazo.astrology.chat

class ChatRecordStatusCollector(private val chatFragment: ChatFragment) {
    suspend fun invoke() {
        val flow = chatFragment.socketViewModel.newMessages
        val collector = ChatFlowCollector(chatFragment, 2)
        flow.collect(collector)
    }
}
