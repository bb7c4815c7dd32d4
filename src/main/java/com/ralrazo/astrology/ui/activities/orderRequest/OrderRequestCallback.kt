package com.ralrazo.astrology.ui.activities.orderRequest

/** The astrologer's answer in the order request dialog (OrderRequestDialog): accept or reject. */
fun interface OrderRequestCallback {
    /**
     * accepted is false on reject. serviceTypeName comes with both answers.
     */
    fun onAccept(accepted: Boolean, serviceTypeName: String)
}
