package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Callers must pass AI and every field from orders onward, since those have no defaults. All other
 * fields fall back to zero, an empty string or an empty list. AI sits between defaulted
 * parameters, so a caller that skips any earlier default has to pass AI and the later fields by
 * name. As a data class, equals and copy cover every field, including the nested lists and
 * customerCare.
 */
data class ProfileDetailsModelData (

    @SerializedName("AccountStatus") val accountStatus: Int = 0,
    @SerializedName("AddedBy") val addedBy: String = "",
    @SerializedName("AddedDate") val addedDate: String = "",
    @SerializedName("AddedDatePro") val addedDatePro: String = "",
    @SerializedName("AliasName") val aliasName: String = "",
    @SerializedName("AlternateMobile") val alternateMobile: String = "",
    @SerializedName("Available") val available: Int = 0,
    @SerializedName("BarCouncilID") val barCouncilID: String = "",
    @SerializedName("CityId") val cityId: Int = 0,
    // Only field before orders without a default value
    val AI: Int,
    @SerializedName("CountryCode") val countryCode: String = "",
    @SerializedName("CountryId") val countryId: Int = 0,
    @SerializedName("EmergancyMode") val emergancyMode: Int = 0,
    @SerializedName("Experience") val experience: Int = 0,
    @SerializedName("ExperienceValue") val experienceValue: String = "",
    @SerializedName("Experties") val experties: List<ProfileDetailsCommonListModel> = listOf(),
    @SerializedName("Gender") val gender: Int = 0,
    @SerializedName("GroupId") val groupId: Int = 0,
    @SerializedName("IsPasswordChangeNeeded") val isPasswordChangeNeeded: Int = 0,
    @SerializedName("Languages") val languages: List<ProfileDetailsCommonListModel> = listOf(),
    @SerializedName("LedgerId") val ledgerId: Int = 0,
    @SerializedName("LedgerName") val ledgerName: String = "",
    @SerializedName("LoginId") val loginId: Int = 0,
    @SerializedName("LoginName") val loginName: String = "",
    @SerializedName("LoginStatus") val loginStatus: String = "",
    @SerializedName("Mobile") val mobile: String = "",
    @SerializedName("OrganizationId") val organizationId: Int = 0,
    @SerializedName("PracticeArea") val practiceArea: List<ProfileDetailsCommonListModel> = listOf(),
    @SerializedName("Category") val category: List<ProfileDetailsCommonListModel> = listOf(),
    @SerializedName("ProfileCategory") val profileCategory: List<ProfileDetailsCommonListModel> = listOf(),
    @SerializedName("Feedback") val feedback: List<FeedbackModel> = listOf(),
    @SerializedName("MediaUrl") val mediaUrl: String = "",
    @SerializedName("SmallMediaUrl") val smallMediaUrl: String = "",
    @SerializedName("RecordStatus") val recordStatus: String = "",
    @SerializedName("RoleName") val roleName: String = "",
    @SerializedName("RoleType") val roleType: Int = 0,
    @SerializedName("StateId") val stateId: Int = 0,
    @SerializedName("Tag") val tag: Int = 0,
    @SerializedName("UpdatedBy") val updatedBy: String = "",
    @SerializedName("UpdatedDate") val updatedDate: String = "",
    @SerializedName("UpdatedDatePro") val updatedDatePro: String = "",
    @SerializedName("UserName") val userName: String = "",
    @SerializedName("Verified") val verified: Int = 0,

    @SerializedName("Orders") val orders: String,
    @SerializedName("Ratting") val ratting: Double,
    @SerializedName("Review") val review: String,
    @SerializedName("Talktime") val talktime: String,
    @SerializedName("IsMobileVerify") val isMobileVerify: Int,
    @SerializedName("CustomerCare") val customerCare: CustomerCareModel,
    @SerializedName("Service") val service: List<AstroListResponseDataService>
)
