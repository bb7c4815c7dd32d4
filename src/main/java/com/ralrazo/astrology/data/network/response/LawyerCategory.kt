package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Property names match the response keys exactly, so renaming one breaks mapping unless a
 * serialization annotation keeps the key.
 */
data class LawyerCategory(
    @SerializedName("AddedBy") val addedBy: String,
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("AddedDatePro") val addedDatePro: String,
    @SerializedName("AliasName") val aliasName: String,
    @SerializedName("CommanGroupId") val commanGroupId: Int,
    @SerializedName("GroupIcon") val groupIcon: String,
    @SerializedName("GroupName") val groupName: String,
    @SerializedName("GroupType") val groupType: Int,
    @SerializedName("IsAllow") val isAllow: Int,
    @SerializedName("OrganizationId") val organizationId: Int,
    @SerializedName("ParentCommanGroupId") val parentCommanGroupId: Int,
    @SerializedName("ParentGroupName") val parentGroupName: String,
    @SerializedName("RecordStatus") val recordStatus: String,
    @SerializedName("UpdatedBy") val updatedBy: String,
    @SerializedName("UpdatedDate") val updatedDate: String,
    @SerializedName("UpdatedDatePro") val updatedDatePro: String
)
