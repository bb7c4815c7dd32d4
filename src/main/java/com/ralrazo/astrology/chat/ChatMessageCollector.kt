/*
 * Feeds each page of older messages from loadMoreState into a kind-1 ChatFlowCollector and
 * suspends while collecting.
 */
package com.ralrazo.astrology.chat

import kotlinx.coroutines.CoroutineScope

class ChatMessageCollector(private val chatFragment: ChatFragment) {
    suspend fun invoke(scope: CoroutineScope) {
        val flow = chatFragment.socketViewModel.loadMoreState
        val collector = ChatFlowCollector(chatFragment, scope)
        flow.collect(collector)
    }
}
