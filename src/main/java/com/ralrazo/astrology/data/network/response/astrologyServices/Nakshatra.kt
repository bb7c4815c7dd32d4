/*
 * Nakshatra details together with its end time, given as an EndTime object and a Long value.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class Nakshatra(
    val details: NakshatraDetails,
    val end_time: EndTime,
    val end_time_ms: Long
)
