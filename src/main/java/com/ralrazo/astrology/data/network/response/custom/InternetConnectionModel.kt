/*
 * Holds connection status text, two colour ints and a ping that callers may update in place.
 */
package com.ralrazo.astrology.data.network.response.custom

data class InternetConnectionModel(
    val status: String,
    val statusColor: Int,
    val statusBackgroundColour: Int,
    var ping: Long
)
