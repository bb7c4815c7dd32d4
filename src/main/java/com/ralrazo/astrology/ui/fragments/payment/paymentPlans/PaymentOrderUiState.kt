package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

/** The recharge order the plans screen is paying: its id, the gateway transaction and the amount. */
sealed class PaymentOrderUiState {
    /**
     * transactionId is untyped and may be null; amount is held as text, not a number.
     */
    data class OrderDefined(val id: String, val transactionId: Any?, val amount: String) : PaymentOrderUiState()
}
