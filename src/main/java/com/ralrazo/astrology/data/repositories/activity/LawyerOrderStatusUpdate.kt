/*
 * Updates a lawyer order's status through the main API, passing the order, status and lawyer ids
 * as integers in that order.
 */
package com.ralrazo.astrology.data.repositories.activity

import com.ralrazo.astrology.utils.MyApp

class LawyerOrderStatusUpdate(
    private val orderId: Int,
    private val status: Int,
    private val lawyerId: Int,
) {

    suspend operator fun invoke() = MyApp.helper.getMainApi().lawyerOrdersStatusUpdate(
        "ledger_orders_manage_update_status",
        orderId,
        status,
        lawyerId
    ).execute()
}
