package com.ralrazo.astrology.chat

import kotlinx.coroutines.delay

/**
 * msgType is fixed at 10, so the image branch never runs and every string is sent as text.
 */
suspend fun messageSendCoroutine(messages: List<String>, chatFragment: ChatFragment, senderId: String) {
    messages.forEach {
        val msgType = 10
        if (msgType == 2) {
            chatFragment.sendMessage(
                sessionId = chatFragment.chatViewModel.sessionId,
                message = "",
                imageUrl = it,
                channelId = senderId,
                msgType = msgType,
                astrologerId = chatFragment.chatViewModel.appointmentId
            )
        } else {
            chatFragment.sendMessage(
                sessionId = chatFragment.chatViewModel.sessionId,
                message = it,
                imageUrl = "",
                channelId = senderId,
                msgType = msgType,
                astrologerId = chatFragment.chatViewModel.appointmentId
            )
        }
        // A 400 ms pause between sends spaces the messages out, so the whole list takes about 400
        // ms per item.
        delay(400)

    }
}
