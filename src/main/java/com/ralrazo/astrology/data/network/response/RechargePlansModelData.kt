package com.ralrazo.astrology.data.network.response

/**
 * Holds both AllPlans and Plans as separate lists, each typed RechargePlan.
 */
data class RechargePlansModelData(
    val AllPlans: List<RechargePlan>,
    val Plans: List<RechargePlan>,
    val Tax: Tax,
    val Config: EventConfig,
    val PaymentGetway: PaymentGetway,
)
