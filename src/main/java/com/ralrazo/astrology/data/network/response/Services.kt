package com.ralrazo.astrology.data.network.response

/**
 * SubCategories is a var with no default, so it must always be passed and can be replaced after
 * construction.
 */
data class Services(
    val AliasName: String= "",
    val CommanGroupId: String= "",
    val GroupIcon: String= "",
    val GroupName: String= "",
    val GroupType: String= "",
    val IsAllow: String= "",
    val OrganizationId: String= "",
    val GroupDescription: String= "",
    val ParentCommanGroupId: String= "",
    var SubCategories: List<ServicesSubCategory>
)
