package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class UserProfilesInfoData(
    @SerializedName("AddedBy") val addedBy: String = "",
    @SerializedName("AddedDate") val addedDate: String = "",
    @SerializedName("BirthDate") val birthDate: String = "",
    @SerializedName("BirthPlace") val birthPlace: String = "",
    @SerializedName("BirthPlaceLat") val birthPlaceLat: String = "",
    @SerializedName("BirthPlaceLon") val birthPlaceLon: String = "",
    @SerializedName("BirthTime") val birthTime: String = "",
    @SerializedName("Gender") val gender: String = "",
    @SerializedName("FirstName") val firstName: String = "",
    @SerializedName("LastName") val lastName: String = "",
    @SerializedName("LedgerId") val ledgerId: Int = -1,
    @SerializedName("LedgerInfoId") val ledgerInfoId: Int = 0,
    @SerializedName("OrganizationId") val organizationId: Int = -1,
    @SerializedName("RecordStatus") val recordStatus: String = "",
    @SerializedName("UpdatedBy") val updatedBy: String = "",
    @SerializedName("UpdatedDate") val updatedDate: String = "",
    var selected: Boolean = false,
    var disable: Boolean = false
)
