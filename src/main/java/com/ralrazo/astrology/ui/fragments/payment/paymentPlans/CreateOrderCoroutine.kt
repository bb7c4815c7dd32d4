/*
 * Sends a wallet recharge initiation request for the given plan and user through execute, then
 * writes whatever result comes back to the view model's mutablePurchaseResult for observers.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.WalletRechargeInitiateRequest

suspend fun createOrderCoroutine(planName: String, userEmail: String, amount: Double, durationMonths: Int, planCode: Int, userId: Int, planType: Int, viewModel: PaymentPlansViewModel) {
    val result = execute { WalletRechargeInitiateRequest(planName, userEmail, amount, durationMonths, planCode, userId, planType)() }
    viewModel.mutablePurchaseResult.value = result
}
