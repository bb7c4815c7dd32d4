/*
 * Gson model of chat room settings: lists of first and end message texts, plus two integer extra
 * allowances.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class ChatRoomConfig(
    @SerializedName("EndMessage") val endMessage: List<String>,
    @SerializedName("FirstMessage") val firstMessage: List<String>,
    val ExtraAllowMessage:Int,
    val ExtraAllowTime:Int
)
