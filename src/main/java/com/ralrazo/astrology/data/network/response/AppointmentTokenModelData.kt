package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * All four values are strings, including appId and channelId.
 */
data class AppointmentTokenModelData(
    @SerializedName("AppId") val appId: String,
    @SerializedName("ChannelId") val channelId: String,
    @SerializedName("ChannelName") val channelName: String,
    @SerializedName("TokenUser") val tokenUser: String
)
