/*
 * Groups one response's banners, categories, appointments, professionals, wallet details and
 * config into one record; SerializedName binds the WalletDetail, Services and Config keys to
 * lowercase properties.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * ProfileCategory and config have no defaults, so direct construction must pass them; the nullable
 * category and featured lists may hold null.
 */
data class HomeFragmentModelData(
    val Banners: List<Banner> = listOf(), val Banners_2: List<Banner> = listOf(),
    var ServiceCategory: List<Services>?, var PoojaCategory: List<Services>?,
    var FeaturedItems: List<AstroListResponseDataService>?,
    var AppointmentCategory: List<Services>?,
    val AndroidVersion: String = "", val IosVersion: String = "",
    @SerializedName("WalletDetail") val walletDetail: List<WalletDetail> = listOf(),

    val UpcommingAppointment: List<AppointmentListModelData> = listOf(),
    @SerializedName("Services") val services: List<AstroListResponseDataService> = listOf(),

    val Professionals_Chat: List<AstroListResponseData> = listOf(),
    val Professionals_Chat_horizontal: List<AstroListResponseData> = listOf(),

    val ProfileCategory: List<AstroCategoryResponseData>, @SerializedName("Config") val config: Config
)
