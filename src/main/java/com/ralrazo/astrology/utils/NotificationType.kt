package com.ralrazo.astrology.utils

/**
 * The kinds of chat-order notice that start OrderRequestActivity; the intent extra
 * "notificationType" carries the constant's name.
 */
enum class NotificationType {
    /**
     * The name travels in the intent, so renaming a constant breaks intents that still carry the
     * old name.
     */
    CHAT_ORDER_INITIATED,
    CHAT_ORDER_ACCEPTED_BY_ASTROLOGER,
    CHAT_ORDER_REJECTED_BY_ASTROLOGER,
    CHAT_ORDER_ENDED;
}
