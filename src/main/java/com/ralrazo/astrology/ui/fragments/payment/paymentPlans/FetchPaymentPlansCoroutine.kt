/*
 * Sends a WalletBalanceRequest for planId through execute and writes the same result to two
 * places: first the view model's mutableRequest, then the shared
 * PendingResultHolder.pendingResult.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.common.PendingResultHolder
import com.ralrazo.astrology.data.repositories.fragment.WalletBalanceRequest

suspend fun fetchPaymentPlansCoroutine(planId: String, viewModel: PaymentPlansViewModel) {
    val result = execute { WalletBalanceRequest(planId)() }
    viewModel.mutableRequest.value = result
    PendingResultHolder.pendingResult.value = result
}
