/*
 * Holds one category entry from a network response, which Gson fills from JSON, and lets it travel
 * between Android components as a Parcelable. Properties with SerializedName take the quoted JSON
 * key, and the rest use the property name itself. The Parcel constructor and writeToParcel must
 * keep the same field order, because a Parcel stores values without names.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class AstroCategoryResponseData(
    val AddedBy: String,
    val AddedDate: String,
    val IsAllow: Int,
    val Order: Int,
    val OrganizationId: Int,
    val ProfileTypeId: Int,
    @SerializedName("ProfileTypeValue") val profileTypeValue: String,
    @SerializedName("ProfileTypeValueIcon") val profileTypeValueIcon: String,
    @SerializedName("ProfileTypeValueId") val profileTypeValueId: Int,
    val RecordStatus: String,
    val UpdatedBy: String,
    val UpdatedDate: String
) : Parcelable {
    /**
     * Reads the values back in writeToParcel's order: two strings, four ints, two strings, one
     * int, then three strings. Swapping any two reads would shift every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AddedBy)
        parcel.writeString(AddedDate)
        parcel.writeInt(IsAllow)
        parcel.writeInt(Order)
        parcel.writeInt(OrganizationId)
        parcel.writeInt(ProfileTypeId)
        parcel.writeString(profileTypeValue)
        parcel.writeString(profileTypeValueIcon)
        parcel.writeInt(profileTypeValueId)
        parcel.writeString(RecordStatus)
        parcel.writeString(UpdatedBy)
        parcel.writeString(UpdatedDate)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AstroCategoryResponseData> {
        override fun createFromParcel(parcel: Parcel): AstroCategoryResponseData {
            return AstroCategoryResponseData(parcel)
        }

        override fun newArray(size: Int): Array<AstroCategoryResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
