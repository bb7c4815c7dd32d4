package com.ralrazo.astrology.data.network.response

/**
 * No field has a default, so every value must be supplied to build a Wallet; none may be left out.
 */
data class Wallet(
    val AmountAddForAvilablity: Double,
    val AvilableMinutes: Int,
    val AvilableSeconds: Int,
    val Duration: Int,
    val DurationType: Int,
    val FinalBalance: Double,
    val IsAvilable: Int,
    val ItemId: Int,
    val MinimumSlot: Int,
    val MinimumSlotPrice: Double,
    val SalePrice: Double
)
