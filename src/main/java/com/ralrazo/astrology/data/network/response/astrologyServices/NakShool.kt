/*
 * Holds a direction and its remedies text, both as plain strings.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class NakShool(
    val direction: String,
    val remedies: String
)
