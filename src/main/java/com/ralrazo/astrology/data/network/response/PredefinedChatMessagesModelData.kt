package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * One predefined message; property names keep their capitalised form, so they match the response
 * field names exactly.
 */
data class PredefinedChatMessagesModelData(
    @SerializedName("AddedBy") val addedBy: String,
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("CategoryId") val categoryId: Int,
    @SerializedName("DefaultMessageId") val defaultMessageId: Int,
    @SerializedName("LedgerId") val ledgerId: Int,
    @SerializedName("Message") val message: String,
    @SerializedName("OrganizationId") val organizationId: Int,
    @SerializedName("RecordStatus") val recordStatus: String,
    @SerializedName("UpdatedBy") val updatedBy: String,
    @SerializedName("UpdatedDate") val updatedDate: String
)
