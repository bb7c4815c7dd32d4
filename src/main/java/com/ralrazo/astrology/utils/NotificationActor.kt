package com.ralrazo.astrology.utils

/**
 * Who acted last on a waiting order (the order's NotificationActionBy): nobody yet, the
 * astrologer or the user.
 */
enum class NotificationActor(val actionType: Int) {
    /**
     * actionType must equal the order's NotificationActionBy numbers; keep them unchanged.
     */
    NONE(0),
    ASTROLOGER(1),
    USER(2);
}
