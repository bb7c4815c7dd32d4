package com.ralrazo.astrology.data.network.response

/**
 * LedgerId says who is typing. value is a plain Int with no range shown.
 */
data class ChatTyping(
    val LedgerId: String,
    val value: Int
)
