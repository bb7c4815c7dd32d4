/*
 * Describes one tithi by name and number, with its deity, special note and summary text.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class TithiDetails(
    val deity: String,
    val special: String,
    val summary: String,
    val tithi_name: String,
    val tithi_number: Int
)
