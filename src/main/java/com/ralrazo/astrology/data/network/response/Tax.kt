/*
 * Tax ledger entry; SerializedName maps Charge and LedgerId onto integer properties.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class Tax(
    @SerializedName("Charge") val charge: Int,
    @SerializedName("LedgerId") val ledgerId: Int,
    val LedgerName: String
)
