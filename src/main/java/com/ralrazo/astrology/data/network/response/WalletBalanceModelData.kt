package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Amounts are Double here, while WalletDetail carries the same balance names as Int.
 */
data class WalletBalanceModelData(
    @SerializedName("FinalBalance") val finalBalance: Double,
    @SerializedName("FreezeBalance") val freezeBalance: Double,
    @SerializedName("LedgerBalance") val ledgerBalance: Double,
    @SerializedName("LedgerBonus") val ledgerBonus: Double,
    @SerializedName("PaymentEventConfig") val paymentEventConfig: PaymentEventConfig,
)
