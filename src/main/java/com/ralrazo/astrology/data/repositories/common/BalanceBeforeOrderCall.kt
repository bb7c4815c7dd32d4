/*
 * Requests the balance popup data before an order, passing user, service type, order id, quantity
 * and amount unchanged, and returns the raw Retrofit Response.
 */
package com.ralrazo.astrology.data.repositories.common

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

//Balance popup before order
class BalanceBeforeOrderCall(
    private val userId: String,
    private val serviceType: String,
    private val orderId: String,
    private val quantity: Int,
    private val amount: Float
) :
    suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        // execute() runs the call synchronously, so invoke blocks its thread until the reply
        // arrives.
        return AppHelper.getMainApi()
            .fetchBalanceBeforeOrder(
                "balance_popup_before_order_init",
                userId,
                serviceType,
                orderId,
                quantity,
                amount
            )
            .execute()
    }
}
