/*
 * Gson maps the credit, debit, opening and balance totals of a wallet onto these Int fields.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, which Gson can
 * use, leaving any missing key at 0.
 */
data class WalletDetail(
    @SerializedName("CreditAmount") val creditAmount: Int = 0,
    @SerializedName("DebitAmount") val debitAmount: Int = 0,
    val FinalBalance: Int = 0,
    val FreezeBalance: Int = 0,
    @SerializedName("LedgerBalance") val ledgerBalance: Int = 0,
    val OpeningAmount: Int = 0,
)
