/*
 * Describes a yog by its name, number, meaning and special note.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class YogDetails(
    val meaning: String,
    val special: String,
    val yog_name: String,
    val yog_number: Int
)
