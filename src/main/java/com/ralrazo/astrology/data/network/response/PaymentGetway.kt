/*
 * Gson model whose properties are filled from the JSON keys named in each @SerializedName, three
 * Ints and three Strings.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class PaymentGetway(@SerializedName("PaymentGetwayId") val paymentGetwayId: Int, @SerializedName("PlanType") val planType: Int, @SerializedName("PaymentGetwayType") val paymentGetwayType: Int, @SerializedName("MerchantKey") val merchantKey: String, @SerializedName("ClientId") val clientId: String, @SerializedName("Salt1") val salt1: String)
