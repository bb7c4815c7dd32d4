package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Property names match the server's capitalised keys exactly, so renaming one breaks
 * deserialization.
 */
data class NewsResponseData(
    @SerializedName("AddedBy") val addedBy: String,
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("AddedDatePro") val addedDatePro: String,
    @SerializedName("Description") val description: String,
    @SerializedName("Image") val image: String,
    @SerializedName("IsAllow") val isAllow: Int,
    @SerializedName("NewsId") val newsId: Int,
    @SerializedName("OrganizationId") val organizationId: Int,
    @SerializedName("RecordStatus") val recordStatus: String,
    @SerializedName("Title") val title: String,
    @SerializedName("UpdatedBy") val updatedBy: String,
    @SerializedName("UpdatedDate") val updatedDate: String,
    @SerializedName("UpdatedDatePro") val updatedDatePro: String
)
