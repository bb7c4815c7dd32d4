package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * charge is an Int, so fractional tax amounts cannot be held here.
 */
data class Tax(
    @SerializedName("Charge") val charge: Int,
    @SerializedName("LedgerId") val ledgerId: Int,
    @SerializedName("LedgerName") val ledgerName: String
)
