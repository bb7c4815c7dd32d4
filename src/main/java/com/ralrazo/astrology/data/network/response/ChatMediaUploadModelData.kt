/*
 * Holds a media string, a small media string and an integer type, all read from JSON by Gson.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class ChatMediaUploadModelData (
    @SerializedName("Media") val media: String,
    val MediaSmall: String,
    val MediaType: Int
)
