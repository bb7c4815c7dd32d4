/*
 * Holds the account, organization and pricing settings parsed by Gson from a JSON response with
 * capitalized keys; annotated properties map those keys to camelCase names, while the rest keep
 * the key names exactly.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can use
 * it, leaving any key missing from the JSON at its empty, zero or null default.
 */
data class VerifyOtpModelData(
    @SerializedName("AccessTokenApp") val accessTokenApp: String = "",
    val Config_EmergancyModePrice: String = "",
    val Config_SaleOnPrice: String = "",
    val CurrentDateTime: String = "",
    @SerializedName("GroupId") val groupId: String = "",
    val IsLedger: Int=0,
    @SerializedName("LedgerId") val ledgerId: String = "",
    @SerializedName("LedgerName") val ledgerName: String = "",
    val LoginId: String = "",
    val LoginName: String = "",
    val Message: String = "",
    val OrganizationId: String = "",
    val OrganizationName: String = "",
    val OrganizationTheme: String = "",
    val Platform: String = "",
    val RoleName: String = "",
    @SerializedName("RoleType") val roleType: String = "",
    @SerializedName("UserName") val userName: String = "",
    @SerializedName("Mobile") val mobile: String = "",
    val CountryCode: String = "",
    @SerializedName("CountryId") val countryId: String = "",
    @SerializedName("CountrySymbol") val countrySymbol: String = "",
    @SerializedName("Config") val config: Config?=null,
)
