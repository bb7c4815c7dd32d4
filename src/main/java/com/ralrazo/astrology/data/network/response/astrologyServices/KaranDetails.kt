/*
 * Read-only data class of a karan's name, number, deity and special text.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class KaranDetails(
    val deity: String,
    val karan_name: String,
    val karan_number: Int,
    val special: String
)
