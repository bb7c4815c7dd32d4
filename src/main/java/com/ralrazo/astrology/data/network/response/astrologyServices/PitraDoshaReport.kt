/*
 * Holds a pitri dosha report: a required conclusion, explanation text and presence flag, plus
 * three optional lists that default to null, so readers must null-check them.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class PitraDoshaReport(
    val conclusion: String,
    val effects: List<String>? = null,
    val is_pitri_dosha_present: Boolean,
    val remedies: List<String>? = null,
    val rules_matched: List<String>? = null,
    val what_is_pitri_dosha: String,
)
