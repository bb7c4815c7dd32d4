/*
 * Opens a wallet recharge order on the main API under the fixed init method, sending the user,
 * price and plan values.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

class WalletRechargeInitiateRequest(
    private val userId: String,
    private val currency: String,
    private val amount: Double,
    private val planId: Int,
    private val durationMonths: Int,
    private val quantity: Int,
    private val paymentMethod: Int
) {
    suspend operator fun invoke(): Response<*> {
        // The Double amount is sent as given with no rounding here, so any formatting of
        // fractional amounts is left to the API layer.
        return AppHelper.getMainApi().walletRechargeInitiate(
            method = "wallet_order_recharge_init",
            ledgerId = userId,
            amount = currency,
            charge = amount,
            taxLedgerId = planId,
            paymentGatewayId = durationMonths,
            planDiscountId = quantity,
            finalDiscountAmount = paymentMethod
        ).execute()
    }
}
