package com.ralrazo.astrology.data.network.response

/**
 * Charge is an Int, so fractional tax amounts cannot be held here.
 */
data class Tax(
    val Charge: Int,
    val LedgerId: Int,
    val LedgerName: String
)
