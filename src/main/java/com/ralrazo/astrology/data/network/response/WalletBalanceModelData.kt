/*
 * Gson fills these fields from a wallet balance response; unannotated keys must match property
 * names exactly.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class WalletBalanceModelData(
    @SerializedName("FinalBalance") val finalBalance: Double,
    val FreezeBalance: Double,
    val LedgerBalance: Double,
    val LedgerBonus: Double,
    @SerializedName("PaymentEventConfig") val paymentEventConfig: PaymentEventConfig,
)
