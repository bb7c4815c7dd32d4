package com.ralrazo.astrology.chat

class ChatFlowUpdateLambda(private val viewState: ChatViewModel2) {
    fun run() {
        // Drops the replayed messages so new collectors start empty.
        val multiUpdateFlow = this.viewState.messagesFlow
        // Drops the replayed messages so new collectors start empty
        multiUpdateFlow.resetReplayCache()
    }
}
