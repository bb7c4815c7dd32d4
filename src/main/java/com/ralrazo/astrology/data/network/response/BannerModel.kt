package com.ralrazo.astrology.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Response of Api.bannerListing. Parcelable because it is passed whole as the "bannersData"
 * argument of EventBannerDialogFragment. data may be null or empty; callers check both.
 */
@Parcelize
data class BannerModel(
    val status: Boolean = false,
    val `data`: List<Banner>? = null
) : Parcelable
