/*
 * Holds one yog's details together with its end time, given both as an EndTime object and in
 * milliseconds.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class Yog(
    val details: YogDetails,
    val end_time: EndTime,
    val end_time_ms: Long
)
