package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable so a category can be passed between Android components; the parcel holds only the
 * fields, with no type tag or version.
 */
data class AstroCategoryResponseData(
    @SerializedName("AddedBy") val addedBy: String,
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("IsAllow") val isAllow: Int,
    @SerializedName("Order") val order: Int,
    @SerializedName("OrganizationId") val organizationId: Int,
    @SerializedName("ProfileTypeId") val profileTypeId: Int,
    @SerializedName("ProfileTypeValue") val profileTypeValue: String,
    @SerializedName("ProfileTypeValueIcon") val profileTypeValueIcon: String,
    @SerializedName("ProfileTypeValueId") val profileTypeValueId: Int,
    @SerializedName("RecordStatus") val recordStatus: String,
    @SerializedName("UpdatedBy") val updatedBy: String,
    @SerializedName("UpdatedDate") val updatedDate: String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field must change both together or later values are read from the wrong bytes.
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

    /**
     * A null string written here comes back as null and fails the non-null reads in the
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addedBy)
        parcel.writeString(addedDate)
        parcel.writeInt(isAllow)
        parcel.writeInt(order)
        parcel.writeInt(organizationId)
        parcel.writeInt(profileTypeId)
        parcel.writeString(profileTypeValue)
        parcel.writeString(profileTypeValueIcon)
        parcel.writeInt(profileTypeValueId)
        parcel.writeString(recordStatus)
        parcel.writeString(updatedBy)
        parcel.writeString(updatedDate)
    }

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
