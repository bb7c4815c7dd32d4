/*
 * Gson model of one chat room and its ledger. Annotated fields map PascalCase JSON keys to
 * camelCase names, while the rest keep the JSON spelling as their property names.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class ChatRoomData(
    @SerializedName("ChatRoomId") val chatRoomId: Int,
    @SerializedName("ChatRoomLedger") val chatRoomLedger: String,
    @SerializedName("ChatRoomLedgerId") val chatRoomLedgerId: String,
    val ChatRoomName: String,
    val OrganizationId: Int,
    @SerializedName("MediaUrl") val mediaUrl: String,
    @SerializedName("SmallMediaUrl") val smallMediaUrl: String,
    val AddedDate: String,
    val LastMessage: String,
    val UpdatedDate: String,
    val AI:Int
)
