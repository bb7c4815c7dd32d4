/*
 * Read-only data class holding a present flag and one_line text.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class KalsarpaDetails(
    val one_line: String,
    val present: Boolean
)
