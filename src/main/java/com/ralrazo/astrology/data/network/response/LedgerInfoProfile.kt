package com.ralrazo.astrology.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a profile can travel in a Bundle or Intent; every field, including coordinates and
 * dates, stays a String exactly as received.
 */
@Parcelize
data class LedgerInfoProfile(
    val AddedBy: String,
    val AddedDate: String,
    val BirthDate: String,
    val BirthPlace: String,
    val FirstName: String,
    val LastName: String,
    val Gender: String,
    val BirthTime: String,
    val BirthPlaceLat: String,
    val BirthPlaceLon: String,
    val LedgerId: Int,
    val LedgerInfoId: Int,
    val OrganizationId: Int,
    val RecordStatus: String,
    val UpdatedBy: String,
    val UpdatedDate: String
):Parcelable
