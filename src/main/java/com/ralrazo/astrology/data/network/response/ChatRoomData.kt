package com.ralrazo.astrology.data.network.response

/**
 * The names match the wire keys one to one, so renaming a property can stop a name-based JSON
 * mapper from filling it.
 */
data class ChatRoomData(
    val ChatRoomId: Int,
    val ChatRoomLedger: String,
    val ChatRoomLedgerId: String,
    val ChatRoomName: String,
    val OrganizationId: Int,
    val MediaUrl: String,
    val SmallMediaUrl: String,
    val AddedDate: String,
    val LastMessage: String,
    val UpdatedDate: String,
    val AI:Int
)
