/*
 * Sends a ledger_orders_manage_update_status call from three integers and returns execute()'s
 * result.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.MyApp

class LawyerOrderStatusUpdateRequest(
    private val orderId: Int,
    private val statusCode: Int,
    private val ledgerId: Int
) {
    /**
     * orderId fills status, statusCode fills appointmentId, and ledgerId fills orderId.
     */
    suspend operator fun invoke() = MyApp.helper.getMainApi().lawyerOrdersStatusUpdate(
        method = "ledger_orders_manage_update_status",
        status = orderId,
        appointmentId = statusCode,
        orderId = ledgerId
    ).execute()
}
