/*
 * Gson model of a typing event: a ledger id paired with an integer value.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class ChatTyping(
    @SerializedName("LedgerId") val ledgerId: String,
    val value: Int
)
