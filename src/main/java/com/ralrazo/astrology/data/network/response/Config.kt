package com.ralrazo.astrology.data.network.response

/**
 * Every field has a default, so a config missing any key still constructs with empty strings or
 * zero.
 */
data class Config(
    val AndroidVersion: String="",
    val IosVersion: String="",
    val Kundli_key: String="",
    val OrgSaleOnPrice_Config: Int=0,
    val TalkTabConfig: Int=0
)
