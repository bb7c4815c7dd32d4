package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Field names match the response keys exactly, so renaming one stops it from being filled. List
 * fields default to empty, but the four nullable category and featured lists may be null and need
 * checks. profileCategory and Config have no default.
 */
data class HomeFragmentModelData(
    @SerializedName("Banners") val banners: List<Banner> = listOf(), @SerializedName("Banners_2") val banners_2: List<Banner> = listOf(),
    @SerializedName("ServiceCategory") var serviceCategory: List<Services>?, @SerializedName("PoojaCategory") var poojaCategory: List<Services>?,
    @SerializedName("FeaturedItems") var featuredItems: List<AstroListResponseDataService>?,
    @SerializedName("AppointmentCategory") var appointmentCategory: List<Services>?,
    @SerializedName("AndroidVersion") val androidVersion: String = "", @SerializedName("IosVersion") val iosVersion: String = "",
    @SerializedName("WalletDetail") val walletDetail: List<WalletDetail> = listOf(),

    @SerializedName("UpcommingAppointment") val upcommingAppointment: List<AppointmentListModelData> = listOf(),
    @SerializedName("Services") val services: List<AstroListResponseDataService> = listOf(),

    @SerializedName("Professionals_Chat") val professionals_Chat: List<AstroListResponseData> = listOf(),
    @SerializedName("Professionals_Chat_horizontal") val professionals_Chat_horizontal: List<AstroListResponseData> = listOf(),

    @SerializedName("ProfileCategory") val profileCategory: List<AstroCategoryResponseData>, @SerializedName("Config") val config: Config
)
