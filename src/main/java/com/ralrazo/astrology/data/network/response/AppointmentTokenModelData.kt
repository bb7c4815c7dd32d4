/*
 * Holds four string values: an app id, a channel id, a channel name and a user token.
 */
package com.ralrazo.astrology.data.network.response

data class AppointmentTokenModelData(
    val AppId: String,
    val ChannelId: String,
    val ChannelName: String,
    val TokenUser: String
)
