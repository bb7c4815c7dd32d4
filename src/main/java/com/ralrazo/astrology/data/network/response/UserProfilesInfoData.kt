/*
 * Holds one user profile record read from a network response, with birth details, name, gender,
 * ledger and organization ids, audit fields and two mutable flags; unannotated properties match
 * JSON keys spelled exactly like them.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin emits a no-arg constructor, so absent keys keep
 * these defaults, e.g. missing LedgerId stays -1.
 */
data class UserProfilesInfoData(
    val AddedBy: String = "",
    val AddedDate: String = "",
    @SerializedName("BirthDate") val birthDate: String = "",
    @SerializedName("BirthPlace") val birthPlace: String = "",
    @SerializedName("BirthPlaceLat") val birthPlaceLat: String = "",
    @SerializedName("BirthPlaceLon") val birthPlaceLon: String = "",
    @SerializedName("BirthTime") val birthTime: String = "",
    @SerializedName("Gender") val gender: String = "",
    @SerializedName("FirstName") val firstName: String = "",
    @SerializedName("LastName") val lastName: String = "",
    val LedgerId: Int = -1,
    @SerializedName("LedgerInfoId") val ledgerInfoId: Int = 0,
    val OrganizationId: Int = -1,
    val RecordStatus: String = "",
    val UpdatedBy: String = "",
    val UpdatedDate: String = "",
    var selected: Boolean = false,
    var disable: Boolean = false
)
