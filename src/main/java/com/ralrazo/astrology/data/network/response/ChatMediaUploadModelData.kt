package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Uploaded media references, full and small, plus a numeric mediaType.
 */
data class ChatMediaUploadModelData (
    @SerializedName("Media") val media: String,
    @SerializedName("MediaSmall") val mediaSmall: String,
    @SerializedName("MediaType") val mediaType: Int
)
