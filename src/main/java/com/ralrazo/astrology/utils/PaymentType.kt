/*
 * Maps each payment purpose to its integer code, 1 to 3.
 */
package com.ralrazo.astrology.utils

import androidx.annotation.Keep

@Keep
enum class PaymentType(val paymentType: Int) {
	RECHARGE(1),
	KUNDLI(2),
	GIFT(3);

	companion object {
	}
}
