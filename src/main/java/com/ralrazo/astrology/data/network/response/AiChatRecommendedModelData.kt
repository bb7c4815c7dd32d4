/*
 * Holds one recommended profile as parsed by Gson. Fields with @SerializedName map a capitalised
 * JSON key onto a lowercase property. Unannotated fields must match their JSON key exactly,
 * including case.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Experience is typed Any?, so Gson fills it with whatever the JSON holds, such as a Double for a
 * number or a String for text, and callers must check its type.
 */
data class AiChatRecommendedModelData(
    val AI: Int,
    val Experience: Any?,
    val ExperienceValue: String,
    @SerializedName("Expertise") val expertise: String,
    val IsAvailable: String,
    @SerializedName("Languages") val languages: String,
    @SerializedName("LedgerId") val ledgerId: Int,
    @SerializedName("LedgerName") val ledgerName: String,
    val MediaUrl: String,
    val Orders: String,
    val ProfileCategory: String,
    @SerializedName("Ratting") val ratting: Double,
    val Review: String,
    @SerializedName("Service") val service: ArrayList<AstroListResponseDataService>,
    @SerializedName("SmallMediaUrl") val smallMediaUrl: String,
    val Tag: Int,
    @SerializedName("TagValue") val tagValue: String,
    val Talktime: String,
    @SerializedName("Verified") val verified: Int
)
