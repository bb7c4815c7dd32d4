package com.ralrazo.astrology.data.network.response

/**
 * One predefined message; property names keep their capitalised form, so they match the response
 * field names exactly.
 */
data class PredefinedChatMessagesModelData(
    val AddedBy: String,
    val AddedDate: String,
    val CategoryId: Int,
    val DefaultMessageId: Int,
    val LedgerId: Int,
    val Message: String,
    val OrganizationId: Int,
    val RecordStatus: String,
    val UpdatedBy: String,
    val UpdatedDate: String
)
