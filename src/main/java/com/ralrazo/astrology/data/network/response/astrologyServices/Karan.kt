/*
 * Groups a KaranDetails with an EndTime object and a Long end_time_ms.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class Karan(
    val details: KaranDetails,
    val end_time: EndTime,
    val end_time_ms: Long
)
