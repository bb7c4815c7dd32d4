package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.NetworkCoroutines
import com.ralrazo.astrology.data.repositories.fragment.WalletRechargeInitiateRequest

/**
 * Starts a wallet recharge order; the result is published through mutablePurchaseResult for the
 * fragment to observe.
 */
suspend fun createOrderCoroutine(planName: String, userEmail: String, amount: Double, durationMonths: Int, planCode: Int, userId: Int, planType: Int, viewModel: PaymentPlansViewModel) {
    val result = NetworkCoroutines.execute(null, null, WalletRechargeInitiateRequest(planName, userEmail, amount, durationMonths, planCode, userId, planType, null)) as NetworkBase
    viewModel.mutablePurchaseResult.value = result
}
