package com.ralrazo.astrology.data.network.response

/**
 * Both message lists may be empty. Nothing here limits the two Int values.
 */
data class ChatRoomConfig(
    val EndMessage: List<String>,
    val FirstMessage: List<String>,
    val ExtraAllowMessage:Int,
    val ExtraAllowTime:Int
)
