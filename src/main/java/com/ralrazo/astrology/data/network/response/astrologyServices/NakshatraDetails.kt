/*
 * Describes one nakshatra by number, name, deity, ruler, and special and summary text.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class NakshatraDetails(
    val deity: String,
    val nak_name: String,
    val nak_number: Int,
    val ruler: String,
    val special: String,
    val summary: String
)
