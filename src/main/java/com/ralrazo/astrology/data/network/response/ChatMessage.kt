package com.ralrazo.astrology.data.network.response

/**
 * RecordStatus is the only var, so it is the one field that can change after construction.
 * ChatRoomId is a String here but an Int in ChatRoomData.
 */
data class ChatMessage(
    val AddedDate: String,
    val AppointmentId: Int,
    val ChatRoomId: String,
    val MessageText: String,
    val MessageType: Int,
    val MessageUrl: String,
    var RecordStatus: String,
    val ReplyMessageId: Int,
    val SenderId: String,
    val UpdatedDate: String,
    val _id: String
)
