/*
 * Reports the result of a wallet recharge payment to the main API under the fixed done method,
 * passing the order, payment and plan values through unchanged.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

class WalletRechargeUpdateRequest(
    private val orderId: String,
    private val status: String,
    private val transactionId: String,
    private val paymentReference: String,
    private val amount: Double,
    private val planId: Int
) {
    /**
     * Init and done are separate server methods, and this request is the completing step of a
     * recharge.
     */
    suspend operator fun invoke(): Response<*> = AppHelper.getMainApi().walletRechargeUpdate(
        method = "wallet_order_recharge_done",
        payOrderId = orderId,
        payPaymentId = status,
        paySignature = transactionId,
        groupType = paymentReference,
        charge = amount,
        taxLedgerId = planId
    ).execute()
}
