package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * RTC session details for a call order (ChatRoomDetails.dataCall). Same four string values, under
 * the same server keys, as AppointmentTokenModelData; properties are camelCase.
 */
data class CallRoomData(
    @SerializedName("AppId") val appId: String = "",
    @SerializedName("ChannelId") val channelId: String = "",
    @SerializedName("ChannelName") val channelName: String = "",
    @SerializedName("TokenUser") val tokenUser: String = ""
)
