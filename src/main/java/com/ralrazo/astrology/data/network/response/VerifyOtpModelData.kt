package com.ralrazo.astrology.data.network.response

/**
 * Every field has a default, so a response that leaves a key out still builds an instance: strings
 * become empty, IsLedger becomes 0 and Config stays null. Callers cannot tell an absent value from
 * an empty one.
 */
data class VerifyOtpModelData(
    val AccessTokenApp: String = "",
    val Config_EmergancyModePrice: String = "",
    val Config_SaleOnPrice: String = "",
    val CurrentDateTime: String = "",
    val GroupId: String = "",
    val IsLedger: Int=0,
    val LedgerId: String = "",
    val LedgerName: String = "",
    val LoginId: String = "",
    val LoginName: String = "",
    val Message: String = "",
    val OrganizationId: String = "",
    val OrganizationName: String = "",
    val OrganizationTheme: String = "",
    val Platform: String = "",
    val RoleName: String = "",
    val RoleType: String = "",
    val UserName: String = "",
    val Mobile: String = "",
    val CountryCode: String = "",
    val CountryId: String = "",
    val CountrySymbol: String = "",
    val Config: Config?=null,
)
