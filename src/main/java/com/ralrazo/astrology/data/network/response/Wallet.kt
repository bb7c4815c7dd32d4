package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so every value must be supplied to build a Wallet; none may be left out.
 */
data class Wallet(
    @SerializedName("AmountAddForAvilablity") val amountAddForAvilablity: Double,
    @SerializedName("AvilableMinutes") val avilableMinutes: Int,
    @SerializedName("AvilableSeconds") val avilableSeconds: Int,
    @SerializedName("Duration") val duration: Int,
    @SerializedName("DurationType") val durationType: Int,
    @SerializedName("FinalBalance") val finalBalance: Double,
    @SerializedName("IsAvilable") val isAvilable: Int,
    @SerializedName("ItemId") val itemId: Int,
    @SerializedName("MinimumSlot") val minimumSlot: Int,
    @SerializedName("MinimumSlotPrice") val minimumSlotPrice: Double,
    @SerializedName("SalePrice") val salePrice: Double
)
