/*
 * Holds a status flag, a msg string and a list of Error values.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class KundliEA(
    val error: List<Error>,
    val msg: String,
    val status: Boolean
)
