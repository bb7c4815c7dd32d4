/*
 * Carries panchang fields as plain strings, so callers must parse any times or names themselves.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class BasicPanchang(
    val day: String,
    val karan: String,
    val nakshatra: String,
    val sunrise: String,
    val sunset: String,
    val tithi: String,
    val vedic_sunrise: String,
    val vedic_sunset: String,
    val yog: String
)
