/*
 * Carries an optional payment amount, with the currency defaulting to INR.
 */
package com.ralrazo.astrology.data.network.response

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PaymentRequestModel(
    val amount: BigDecimal? = null,
    val currency: String = "INR"
)
