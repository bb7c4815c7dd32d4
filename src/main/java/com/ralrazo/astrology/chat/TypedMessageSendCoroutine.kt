package com.ralrazo.astrology.chat

import kotlinx.coroutines.delay

/**
 * msgType 2 sends each string as an image URL with empty text; any other type sends it as text.
 */
suspend fun typedMessageSendCoroutine(messages: List<String>, msgType: Int, chatFragment: ChatFragment) {
    messages.forEach {
        if (msgType == 2) {
            chatFragment.sendMessage(
                sessionId = chatFragment.chatViewModel.sessionId,
                message = "",
                imageUrl = it,
                channelId = chatFragment.chatViewModel.channelId,
                msgType = msgType,
                astrologerId = chatFragment.chatViewModel.appointmentId
            )
        } else {
            chatFragment.sendMessage(
                sessionId = chatFragment.chatViewModel.sessionId,
                message = it,
                imageUrl = "",
                channelId = chatFragment.chatViewModel.channelId,
                msgType = msgType,
                astrologerId = chatFragment.chatViewModel.appointmentId
            )
        }
        // Waits 400 ms after each message, including the last one.
        delay(400)

    }
}
