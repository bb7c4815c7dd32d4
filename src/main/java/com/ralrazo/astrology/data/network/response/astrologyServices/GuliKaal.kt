/*
 * Has the same start and end string pair as AbhijitMuhurta, but as a separate type.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class GuliKaal(
    val end: String,
    val start: String
)
