package com.ralrazo.astrology.data.network.response

data class UserProfilesInfoData(
    val AddedBy: String = "",
    val AddedDate: String = "",
    val BirthDate: String = "",
    val BirthPlace: String = "",
    val BirthPlaceLat: String = "",
    val BirthPlaceLon: String = "",
    val BirthTime: String = "",
    val Gender: String = "",
    val FirstName: String = "",
    val LastName: String = "",
    val LedgerId: Int = -1,
    val LedgerInfoId: Int = 0,
    val OrganizationId: Int = -1,
    val RecordStatus: String = "",
    val UpdatedBy: String = "",
    val UpdatedDate: String = "",
    var selected: Boolean = false,
    var disable: Boolean = false
)
