/*
 * Holds one ledger person's profile as Gson decodes it from a JSON response. Birth date, time,
 * place and coordinates stay raw strings. Parcelable lets the profile travel in an Intent or
 * Bundle.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LedgerInfoProfile(
    val AddedBy: String,
    val AddedDate: String,
    @SerializedName("BirthDate") val birthDate: String,
    @SerializedName("BirthPlace") val birthPlace: String,
    @SerializedName("FirstName") val firstName: String,
    @SerializedName("LastName") val lastName: String,
    @SerializedName("Gender") val gender: String,
    @SerializedName("BirthTime") val birthTime: String,
    @SerializedName("BirthPlaceLat") val birthPlaceLat: String,
    @SerializedName("BirthPlaceLon") val birthPlaceLon: String,
    @SerializedName("LedgerId") val ledgerId: Int,
    val LedgerInfoId: Int,
    val OrganizationId: Int,
    val RecordStatus: String,
    val UpdatedBy: String,
    val UpdatedDate: String
):Parcelable
