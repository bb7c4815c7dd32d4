/*
 * Gson model for one Int read from the JSON key "PayamentEvent".
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class PaymentEventConfig(@SerializedName("PayamentEvent") val payamentEvent: Int)
