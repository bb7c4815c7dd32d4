package com.ralrazo.astrology.data.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One banner of the dashboard (HomeFragmentModelData.Banners / Banners_2) or of the event banner
 * listing (BannerModel.data). Parcelable because BannerModel travels in the event banner dialog's
 * arguments. Properties are camelCase; @SerializedName keeps the server's PascalCase keys.
 */
@Parcelize
data class Banner(
    @SerializedName("BannerId") val bannerId: Int = 0,
    @SerializedName("BannerImage") val bannerImage: String = ""
) : Parcelable
