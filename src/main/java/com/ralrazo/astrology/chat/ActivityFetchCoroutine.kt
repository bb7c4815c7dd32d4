package com.ralrazo.astrology.chat

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.activity.OrderChatRoomFetch

suspend fun activityFetchCoroutine(userId: String, userToken: String, viewModel: ChatViewModel) {
    // Stores the network result straight into balanceState, replacing whatever value it held
    // before.
    viewModel.balanceState.value = execute { OrderChatRoomFetch(userId, userToken)() }
}
