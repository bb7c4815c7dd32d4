package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class also has a no-argument constructor and any value can
 * be left out when an instance is built in Kotlin.
 */
data class ProfileDetailsCommonListModel(
    @SerializedName("AddedBy") val addedBy: String = "",
    @SerializedName("AddedDate") val addedDate:String="",
    @SerializedName("ProfileType") val profileType: Int=0,
    @SerializedName("ProfileTypeValueId") val profileTypeValueId: Int = 0,
    @SerializedName("ProfileTypeValue") val profileTypeValue: String = "",
    @SerializedName("ProfileTypeValueIcon") val profileTypeValueIcon: String = "",
    @SerializedName("CategoryId") val categoryId:Int=0,
    @SerializedName("Id") val id: Int = 0,
    @SerializedName("IsAllow") val isAllow: Int = 0,
    @SerializedName("LedgerId") val ledgerId: Int = 0,
    @SerializedName("RecordStatus") val recordStatus: String = "",
    @SerializedName("UpdatedBy") val updatedBy: String = "",
    @SerializedName("UpdatedDate") val updatedDate: String = ""
)
