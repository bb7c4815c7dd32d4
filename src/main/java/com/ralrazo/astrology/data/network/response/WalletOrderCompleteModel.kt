/*
 * Holds the response envelope for a completed wallet order: the order payload, a message and a
 * status flag.
 */
package com.ralrazo.astrology.data.network.response

data class WalletOrderCompleteModel(
    val `data`: WalletOrderCompleteModelData,
    val message: String,
    val status: Boolean
)
