/*
 * Pairs the user's sign and the partner's sign with a compatibility percentage and report text.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class ZodiacCompatibleModel(
    val compatibility_percentage: Int,
    val compatibility_report: String,
    val your_partner_sign: String,
    val your_sign: String
)
