package com.ralrazo.astrology.utils

/**
 * The answer to an order request (the order's NotificationStatus, and the NotifyStatus that
 * OrderRequestActivity sends): 1 accepted, 2 rejected, 3 missed or cancelled, 0 not answered yet.
 */
enum class NotificationStatus(val status: Int) {
    /**
     * status values go to the server as NotifyStatus, so the numbers must stay fixed.
     */
    NONE(0),
    ACCEPTED(1),
    REJECTED(2),
    CANCELLED(3);
}
