package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WalletOrderCompleteModelData(
	@SerializedName("Attempts") val attempts : Int,
	@SerializedName("CountryId") val countryId : String,
	@SerializedName("CurrentDateTime") val currentDateTime : String,
	@SerializedName("FinalAmount") val finalAmount : String,
	@SerializedName("IsAllow") val isAllow : Int,
	@SerializedName("LedgerId") val ledgerId : Int,
	@SerializedName("OrderDate") val orderDate : String,
	@SerializedName("OrderId") val orderId : Int,
	@SerializedName("AppointmentId") val appointmentId : Int,
	@SerializedName("OrderNo") val orderNo : Int,
	@SerializedName("OrderStaus") val orderStaus : String,
	@SerializedName("OrganizationId") val organizationId : Int,
	@SerializedName("VoucherId") val voucherId : Int
): Parcelable
