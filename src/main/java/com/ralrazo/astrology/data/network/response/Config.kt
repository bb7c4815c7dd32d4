/*
 * Holds configuration values parsed by Gson; since every parameter has a default, any missing key
 * keeps an empty string or zero.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("AndroidVersion") val androidVersion: String="",
    val IosVersion: String="",
    @SerializedName("Kundli_key") val kundli_key: String="",
    @SerializedName("OrgSaleOnPrice_Config") val orgSaleOnPrice_Config: Int=0,
    @SerializedName("TalkTabConfig") val talkTabConfig: Int=0
)
