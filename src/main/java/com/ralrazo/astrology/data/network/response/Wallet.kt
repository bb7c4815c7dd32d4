/*
 * Holds one wallet's balance, pricing and availability figures, parsed by Gson from JSON.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only avilableMinutes and avilableSeconds are renamed from their JSON keys; each other property
 * matches its key exactly.
 */
data class Wallet(
    val AmountAddForAvilablity: Double,
    @SerializedName("AvilableMinutes") val avilableMinutes: Int,
    @SerializedName("AvilableSeconds") val avilableSeconds: Int,
    val Duration: Int,
    val DurationType: Int,
    val FinalBalance: Double,
    val IsAvilable: Int,
    val ItemId: Int,
    val MinimumSlot: Int,
    val MinimumSlotPrice: Double,
    val SalePrice: Double
)
