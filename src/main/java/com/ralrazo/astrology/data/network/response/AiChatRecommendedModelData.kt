package com.ralrazo.astrology.data.network.response

/**
 * Field names keep the server's capitalised keys; Experience is untyped and nullable, so it may be
 * absent.
 */
data class AiChatRecommendedModelData(
    val AI: Int,
    val Experience: Any?,
    val ExperienceValue: String,
    val Expertise: String,
    val IsAvailable: String,
    val Languages: String,
    val LedgerId: Int,
    val LedgerName: String,
    val MediaUrl: String,
    val Orders: String,
    val ProfileCategory: String,
    val Ratting: Double,
    val Review: String,
    val Service: ArrayList<AstroListResponseDataService>,
    val SmallMediaUrl: String,
    val Tag: Int,
    val TagValue: String,
    val Talktime: String,
    val Verified: Int
)
