package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Field names keep the server's capitalised keys; experience is untyped and nullable, so it may be
 * absent.
 */
data class AiChatRecommendedModelData(
    val AI: Int,
    @SerializedName("Experience") val experience: Any?,
    @SerializedName("ExperienceValue") val experienceValue: String,
    @SerializedName("Expertise") val expertise: String,
    @SerializedName("IsAvailable") @get:JvmName("getIsAvailable") val isAvailable: String,
    @SerializedName("Languages") val languages: String,
    @SerializedName("LedgerId") val ledgerId: Int,
    @SerializedName("LedgerName") val ledgerName: String,
    @SerializedName("MediaUrl") val mediaUrl: String,
    @SerializedName("Orders") val orders: String,
    @SerializedName("ProfileCategory") val profileCategory: String,
    @SerializedName("Ratting") val ratting: Double,
    @SerializedName("Review") val review: String,
    @SerializedName("Service") val service: ArrayList<AstroListResponseDataService>,
    @SerializedName("SmallMediaUrl") val smallMediaUrl: String,
    @SerializedName("Tag") val tag: Int,
    @SerializedName("TagValue") val tagValue: String,
    @SerializedName("Talktime") val talktime: String,
    @SerializedName("Verified") val verified: Int
)
