/*
 * Gson model of one service sub-category that is also Parcelable, so it can travel between Android
 * components in an Intent or Bundle.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and missing JSON keys keep
 * empty strings; bannerImage and groupDescription are nullable to hold JSON nulls.
 */
@Parcelize
data class ServicesSubCategory(
    @SerializedName("AliasName") val aliasName: String= "",
    @SerializedName("CommanGroupId") val commanGroupId: String= "",
    @SerializedName("GroupIcon") val groupIcon: String= "",
    @SerializedName("BannerImage") val bannerImage: String?= "",
    val GroupName: String= "",
    @SerializedName("GroupType") val groupType: String= "",
    val IsAllow: String= "",
    val OrganizationId: String= "",
    @SerializedName("GroupDescription") val groupDescription: String?= "",
    @SerializedName("ParentCommanGroupId") val parentCommanGroupId: String= ""
): Parcelable
