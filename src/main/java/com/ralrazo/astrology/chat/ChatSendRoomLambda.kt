/*
 * Fetches the recommended chat room for roomId through execute and posts the result to
 * ratingState.
 */
package com.ralrazo.astrology.chat

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.activity.RecommendedChatRoomFetch

class ChatSendRoomLambda(private val roomId: String, private val viewModel: ChatViewModel) {
    suspend fun run() {
        val networkResult = execute { RecommendedChatRoomFetch(roomId)() }
        this.viewModel.ratingState.setValue(networkResult)
    }
}
