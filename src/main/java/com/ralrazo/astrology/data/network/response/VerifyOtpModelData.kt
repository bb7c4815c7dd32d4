package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a response that leaves a key out still builds an instance: strings
 * become empty, IsLedger becomes 0 and Config stays null. Callers cannot tell an absent value from
 * an empty one.
 */
data class VerifyOtpModelData(
    @SerializedName("AccessTokenApp") val accessTokenApp: String = "",
    @SerializedName("Config_EmergancyModePrice") val config_EmergancyModePrice: String = "",
    @SerializedName("Config_SaleOnPrice") val config_SaleOnPrice: String = "",
    @SerializedName("CurrentDateTime") val currentDateTime: String = "",
    @SerializedName("GroupId") val groupId: String = "",
    @SerializedName("IsLedger") val isLedger: Int=0,
    @SerializedName("LedgerId") val ledgerId: String = "",
    @SerializedName("LedgerName") val ledgerName: String = "",
    @SerializedName("LoginId") val loginId: String = "",
    @SerializedName("LoginName") val loginName: String = "",
    @SerializedName("Message") val message: String = "",
    @SerializedName("OrganizationId") val organizationId: String = "",
    @SerializedName("OrganizationName") val organizationName: String = "",
    @SerializedName("OrganizationTheme") val organizationTheme: String = "",
    @SerializedName("Platform") val platform: String = "",
    @SerializedName("RoleName") val roleName: String = "",
    @SerializedName("RoleType") val roleType: String = "",
    @SerializedName("UserName") val userName: String = "",
    @SerializedName("Mobile") val mobile: String = "",
    @SerializedName("CountryCode") val countryCode: String = "",
    @SerializedName("CountryId") val countryId: String = "",
    @SerializedName("CountrySymbol") val countrySymbol: String = "",
    @SerializedName("Config") val config: Config?=null,
)
