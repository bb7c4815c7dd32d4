/*
 * Gson model of one chat message. Properties without @SerializedName, such as ReplyMessageId,
 * UpdatedDate and _id, match JSON keys by their exact Kotlin names.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * recordStatus is the only var, so it can be changed after parsing while every other field stays
 * fixed.
 */
data class ChatMessage(
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("AppointmentId") val appointmentId: Int,
    @SerializedName("ChatRoomId") val chatRoomId: String,
    @SerializedName("MessageText") val messageText: String,
    @SerializedName("MessageType") val messageType: Int,
    @SerializedName("MessageUrl") val messageUrl: String,
    @SerializedName("RecordStatus") var recordStatus: String,
    val ReplyMessageId: Int,
    @SerializedName("SenderId") val senderId: String,
    val UpdatedDate: String,
    val _id: String
)
