package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * The names match the wire keys one to one, so renaming a property can stop a name-based JSON
 * mapper from filling it.
 */
data class ChatRoomData(
    @SerializedName("ChatRoomId") val chatRoomId: Int,
    @SerializedName("ChatRoomLedger") val chatRoomLedger: String,
    @SerializedName("ChatRoomLedgerId") val chatRoomLedgerId: String,
    @SerializedName("ChatRoomName") val chatRoomName: String,
    @SerializedName("OrganizationId") val organizationId: Int,
    @SerializedName("MediaUrl") val mediaUrl: String,
    @SerializedName("SmallMediaUrl") val smallMediaUrl: String,
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("LastMessage") val lastMessage: String,
    @SerializedName("UpdatedDate") val updatedDate: String,
    val AI:Int
)
