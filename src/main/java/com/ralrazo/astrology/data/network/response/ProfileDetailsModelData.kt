package com.ralrazo.astrology.data.network.response

/**
 * Callers must pass AI and every field from Orders onward, since those have no defaults. All other
 * fields fall back to zero, an empty string or an empty list. AI sits between defaulted
 * parameters, so a caller that skips any earlier default has to pass AI and the later fields by
 * name. As a data class, equals and copy cover every field, including the nested lists and
 * CustomerCare.
 */
data class ProfileDetailsModelData (

    val AccountStatus: Int = 0,
    val AddedBy: String = "",
    val AddedDate: String = "",
    val AddedDatePro: String = "",
    val AliasName: String = "",
    val AlternateMobile: String = "",
    val Available: Int = 0,
    val BarCouncilID: String = "",
    val CityId: Int = 0,
    // Only field before Orders without a default value
    val AI: Int,
    val CountryCode: String = "",
    val CountryId: Int = 0,
    val EmergancyMode: Int = 0,
    val Experience: Int = 0,
    val ExperienceValue: String = "",
    val Experties: List<ProfileDetailsCommonListModel> = listOf(),
    val Gender: Int = 0,
    val GroupId: Int = 0,
    val IsPasswordChangeNeeded: Int = 0,
    val Languages: List<ProfileDetailsCommonListModel> = listOf(),
    val LedgerId: Int = 0,
    val LedgerName: String = "",
    val LoginId: Int = 0,
    val LoginName: String = "",
    val LoginStatus: String = "",
    val Mobile: String = "",
    val OrganizationId: Int = 0,
    val PracticeArea: List<ProfileDetailsCommonListModel> = listOf(),
    val Category: List<ProfileDetailsCommonListModel> = listOf(),
    val ProfileCategory: List<ProfileDetailsCommonListModel> = listOf(),
    val Feedback: List<FeedbackModel> = listOf(),
    val MediaUrl: String = "",
    val SmallMediaUrl: String = "",
    val RecordStatus: String = "",
    val RoleName: String = "",
    val RoleType: Int = 0,
    val StateId: Int = 0,
    val Tag: Int = 0,
    val UpdatedBy: String = "",
    val UpdatedDate: String = "",
    val UpdatedDatePro: String = "",
    val UserName: String = "",
    val Verified: Int = 0,

    val Orders: String,
    val Ratting: Double,
    val Review: String,
    val Talktime: String,
    val IsMobileVerify: Int,
    val CustomerCare: CustomerCareModel,
    val Service: List<AstroListResponseDataService>
)
