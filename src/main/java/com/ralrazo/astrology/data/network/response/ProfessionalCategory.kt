package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * One professional category entry. parentCommanGroupId and parentGroupName link it to a parent
 * group; property names must stay as spelled, including Comman.
 */
data class ProfessionalCategory(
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
