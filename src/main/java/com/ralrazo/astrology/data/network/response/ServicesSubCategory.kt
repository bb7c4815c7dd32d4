package com.ralrazo.astrology.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can travel in a Bundle or Intent; BannerImage and GroupDescription are
 * nullable, unlike the other fields.
 */
@Parcelize
data class ServicesSubCategory(
    val AliasName: String= "",
    val CommanGroupId: String= "",
    val GroupIcon: String= "",
    val BannerImage: String?= "",
    val GroupName: String= "",
    val GroupType: String= "",
    val IsAllow: String= "",
    val OrganizationId: String= "",
    val GroupDescription: String?= "",
    val ParentCommanGroupId: String= ""
): Parcelable
