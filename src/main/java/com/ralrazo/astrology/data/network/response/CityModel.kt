/*
 * Gson response holding city entries; data, message and status match JSON keys by name.
 */
package com.ralrazo.astrology.data.network.response

data class CityModel(
    val data: List<CityModelData>,
    val message: String,
    val status: Boolean
)
