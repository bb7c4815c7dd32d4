/*
 * Holds one predefined chat message record. SerializedName maps CategoryId, DefaultMessageId and
 * Message to camelCase properties, while the other properties keep their key names as written.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class PredefinedChatMessagesModelData(
    val AddedBy: String,
    val AddedDate: String,
    @SerializedName("CategoryId") val categoryId: Int,
    @SerializedName("DefaultMessageId") val defaultMessageId: Int,
    val LedgerId: Int,
    @SerializedName("Message") val message: String,
    val OrganizationId: Int,
    val RecordStatus: String,
    val UpdatedBy: String,
    val UpdatedDate: String
)
