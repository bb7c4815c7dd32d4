/*
 * Sends an action chosen by the caller for an order request through the main API, along with the
 * order and user strings.
 */
package com.ralrazo.astrology.data.repositories.activity

import com.ralrazo.astrology.utils.MyApp

class OrderRequestActionNotify(
    private val orderId: String,
    private val userId: String,
    private val action: String,
) {

    suspend operator fun invoke() = MyApp.helper.getMainApi().sendOrderRequestAction(
        "order_device_notify",
        orderId,
        userId,
        action
    ).execute()
}
