/*
 * Pairs tithi details with its end time, given both as an EndTime value and as a Long in
 * end_time_ms.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class Tithi(
    val details: TithiDetails,
    val end_time: EndTime,
    val end_time_ms: Long
)
