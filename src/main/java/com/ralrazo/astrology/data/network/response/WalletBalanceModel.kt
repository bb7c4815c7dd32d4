/*
 * Wraps a wallet balance payload together with the response's message and status flag.
 */
package com.ralrazo.astrology.data.network.response

data class WalletBalanceModel(
    val data: WalletBalanceModelData,
    val message: String,
    val status: Boolean
)
