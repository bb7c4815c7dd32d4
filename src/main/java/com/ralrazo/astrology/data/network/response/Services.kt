package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * subCategories is a var with no default, so it must always be passed and can be replaced after
 * construction.
 */
data class Services(
    @SerializedName("AliasName") val aliasName: String= "",
    @SerializedName("CommanGroupId") val commanGroupId: String= "",
    @SerializedName("GroupIcon") val groupIcon: String= "",
    @SerializedName("GroupName") val groupName: String= "",
    @SerializedName("GroupType") val groupType: String= "",
    @SerializedName("IsAllow") val isAllow: String= "",
    @SerializedName("OrganizationId") val organizationId: String= "",
    @SerializedName("GroupDescription") val groupDescription: String= "",
    @SerializedName("ParentCommanGroupId") val parentCommanGroupId: String= "",
    @SerializedName("SubCategories") var subCategories: List<ServicesSubCategory>
)
