package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Holds both allPlans and plans as separate lists, each typed RechargePlan.
 */
data class RechargePlansModelData(
    @SerializedName("AllPlans") val allPlans: List<RechargePlan>,
    @SerializedName("Plans") val plans: List<RechargePlan>,
    @SerializedName("Tax") val tax: Tax,
    @SerializedName("Config") val config: EventConfig,
    @SerializedName("PaymentGetway") val paymentGetway: PaymentGetway,
)
