/*
 * Describes one category or group record, including its parent group link, icon and allow flag.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only AliasName and CommanGroupId are renamed through SerializedName. Every other property name
 * must match its response key exactly, or Gson leaves that property unmapped.
 */
data class ProfessionalCategory(
    val AddedBy: String,
    val AddedDate: String,
    val AddedDatePro: String,
    @SerializedName("AliasName") val aliasName: String,
    @SerializedName("CommanGroupId") val commanGroupId: Int,
    val GroupIcon: String,
    val GroupName: String,
    val GroupType: Int,
    val IsAllow: Int,
    val OrganizationId: Int,
    val ParentCommanGroupId: Int,
    val ParentGroupName: String,
    val RecordStatus: String,
    val UpdatedBy: String,
    val UpdatedDate: String,
    val UpdatedDatePro: String
)
