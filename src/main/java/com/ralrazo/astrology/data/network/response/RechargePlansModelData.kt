/*
 * Gson-parsed recharge response holding two plan lists, tax, config and payment gateway; Plans
 * binds to JSON key "Plans" by its field name.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class RechargePlansModelData(
    @SerializedName("AllPlans") val allPlans: List<RechargePlan>,
    val Plans: List<RechargePlan>,
    @SerializedName("Tax") val tax: Tax,
    @SerializedName("Config") val config: EventConfig,
    @SerializedName("PaymentGetway") val paymentGetway: PaymentGetway,
)
