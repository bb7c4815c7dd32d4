/*
 * Holds the response envelope for a list of wallet transactions with a message and status.
 */
package com.ralrazo.astrology.data.network.response

/**
 * The data list holds one WalletTransactionsData entry per transaction.
 */
data class WalletTransactions(
    val `data`: List<WalletTransactionsData>,
    val message: String,
    val status: Boolean
)
