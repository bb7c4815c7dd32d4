/*
 * Gson model of one service group and its sub-categories; fields without SerializedName, such as
 * GroupIcon, bind to the JSON key matching their name.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * subCategories has no default, so Kotlin emits no no-arg constructor; Gson then builds instances
 * without running defaults, and absent keys may leave null fields.
 */
data class Services(
    @SerializedName("AliasName") val aliasName: String= "",
    @SerializedName("CommanGroupId") val commanGroupId: String= "",
    val GroupIcon: String= "",
    @SerializedName("GroupName") val groupName: String= "",
    @SerializedName("GroupType") val groupType: String= "",
    val IsAllow: String= "",
    val OrganizationId: String= "",
    val GroupDescription: String= "",
    val ParentCommanGroupId: String= "",
    @SerializedName("SubCategories") var subCategories: List<ServicesSubCategory>
)
