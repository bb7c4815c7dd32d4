/*
 * Sends a wallet recharge update carrying the Razorpay order id, payment id and signature from a
 * payment response, then publishes the result to the view model's mutablePaymentStatus.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.network.response.PaymentRepsonseData
import com.ralrazo.astrology.data.repositories.fragment.WalletRechargeUpdateRequest

suspend fun verifyPaymentCoroutine(response: PaymentRepsonseData, defaultOrderId: String, amount: Double, quantity: Int, viewModel: PaymentPlansViewModel) {
    val razorpayOrderId = response.razorpay_order_id
    // defaultOrderId is used only when the response has no order id.
    val orderId = razorpayOrderId ?: defaultOrderId
    // String.valueOf turns a null id or signature into the text "null" rather than failing.
    val paymentId = java.lang.String.valueOf(response.razorpay_payment_id)
    val signature = java.lang.String.valueOf(response.razorpay_signature)
    val groupType = ""
    val result = execute { WalletRechargeUpdateRequest(orderId, paymentId, signature, groupType, amount, quantity)() }
    viewModel.mutablePaymentStatus.value = result
}
