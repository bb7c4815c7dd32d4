package com.ralrazo.astrology.data.network.response

/**
 * Uploaded media references, full and small, plus a numeric MediaType.
 */
data class ChatMediaUploadModelData (
    val Media: String,
    val MediaSmall: String,
    val MediaType: Int
)
