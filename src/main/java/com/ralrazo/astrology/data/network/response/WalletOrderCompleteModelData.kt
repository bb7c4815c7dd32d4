/*
 * Holds the order, ledger and appointment identifiers and amounts returned when a wallet order
 * completes.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WalletOrderCompleteModelData(
	val Attempts : Int,
	val CountryId : String,
	val CurrentDateTime : String,
	val FinalAmount : String,
	val IsAllow : Int,
	val LedgerId : Int,
	val OrderDate : String,
	@SerializedName("OrderId") val orderId : Int,
	@SerializedName("AppointmentId") val appointmentId : Int,
	val OrderNo : Int,
	val OrderStaus : String,
	val OrganizationId : Int,
	val VoucherId : Int
): Parcelable
