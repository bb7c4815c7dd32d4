/*
 * Holds one profile record parsed by Gson from a network response. It carries account, contact and
 * status values, lists of shared sub-models for expertise, languages, categories, feedback and
 * services, and a nested customer care object. Annotated properties map capitalized JSON keys onto
 * camelCase names, while unannotated ones are matched by their own capitalized names.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Because ai and the fields from orders onward have no defaults, Kotlin generates no no-argument
 * constructor, so Gson creates the object without running this constructor. The defaults here then
 * apply only when the class is built directly in Kotlin. A key missing from the JSON leaves its
 * field at null, 0 or 0.0 even where the declared type is non-null, so a missing list key yields
 * null rather than listOf().
 */
data class ProfileDetailsModelData (

    val AccountStatus: Int = 0,
    val AddedBy: String = "",
    val AddedDate: String = "",
    val AddedDatePro: String = "",
    val AliasName: String = "",
    val AlternateMobile: String = "",
    val Available: Int = 0,
    @SerializedName("BarCouncilID") val barCouncilID: String = "",
    @SerializedName("CityId") val cityId: Int = 0,
    // Only field before Orders without a default value
    @SerializedName("AI") val ai: Int,
    @SerializedName("CountryCode") val countryCode: String = "",
    @SerializedName("CountryId") val countryId: Int = 0,
    val EmergancyMode: Int = 0,
    @SerializedName("Experience") val experience: Int = 0,
    @SerializedName("ExperienceValue") val experienceValue: String = "",
    @SerializedName("Experties") val experties: List<ProfileDetailsCommonListModel> = listOf(),
    val Gender: Int = 0,
    val GroupId: Int = 0,
    val IsPasswordChangeNeeded: Int = 0,
    @SerializedName("Languages") val languages: List<ProfileDetailsCommonListModel> = listOf(),
    @SerializedName("LedgerId") val ledgerId: Int = 0,
    @SerializedName("LedgerName") val ledgerName: String = "",
    val LoginId: Int = 0,
    val LoginName: String = "",
    val LoginStatus: String = "",
    @SerializedName("Mobile") val mobile: String = "",
    val OrganizationId: Int = 0,
    @SerializedName("PracticeArea") val practiceArea: List<ProfileDetailsCommonListModel> = listOf(),
    @SerializedName("Category") val category: List<ProfileDetailsCommonListModel> = listOf(),
    @SerializedName("ProfileCategory") val profileCategory: List<ProfileDetailsCommonListModel> = listOf(),
    @SerializedName("Feedback") val feedback: List<FeedbackModel> = listOf(),
    val MediaUrl: String = "",
    @SerializedName("SmallMediaUrl") val smallMediaUrl: String = "",
    val RecordStatus: String = "",
    val RoleName: String = "",
    val RoleType: Int = 0,
    @SerializedName("StateId") val stateId: Int = 0,
    @SerializedName("Tag") val tag: Int = 0,
    val UpdatedBy: String = "",
    val UpdatedDate: String = "",
    val UpdatedDatePro: String = "",
    val UserName: String = "",
    val Verified: Int = 0,

    @SerializedName("Orders") val orders: String,
    @SerializedName("Ratting") val ratting: Double,
    val Review: String,
    val Talktime: String,
    val IsMobileVerify: Int,
    @SerializedName("CustomerCare") val customerCare: CustomerCareModel,
    @SerializedName("Service") val service: List<AstroListResponseDataService>
)
