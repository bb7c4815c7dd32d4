/*
 * Holds a period's start and end as strings, without parsing them.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class AbhijitMuhurta(
    val end: String,
    val start: String
)
