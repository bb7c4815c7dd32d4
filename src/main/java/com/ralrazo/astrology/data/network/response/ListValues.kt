/*
 * Describes one selectable profile-type value that is read from JSON and can be sent between
 * Android components as a Parcelable. The `SerializedName` annotations tie four camelCase
 * properties to capitalised JSON keys. `writeToParcel` and `CREATOR.createFromParcel` must handle
 * the fields in exactly the same order and encoding, or every later read shifts. `isSelected` is
 * mutable selection state that also travels through the parcel.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * `createFromParcel` passes all thirteen arguments by position, so the constructor order must
 * match the write order.
 */
data class ListValues(
    val AddedBy: String? = null,
    val AddedDate: String? = null,
    val IsAllow: Int? = null,
    val Order: Int? = null,
    val OrganizationId: Int? = null,
    @SerializedName("ProfileTypeId") val profileTypeId: Int? = null,
    @SerializedName("ProfileTypeValue") val profileTypeValue: String?,
    val ProfileTypeValueIcon: String? = null,
    @SerializedName("ProfileTypeValueId") val profileTypeValueId: Int,
    val RecordStatus: String? = null,
    val UpdatedBy: String? = null,
    val UpdatedDate: String? = null,
    var isSelected:Boolean = false
): Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AddedBy)
        parcel.writeString(AddedDate)
        // Nullable ints are written as a presence flag followed by the value
        if (IsAllow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(IsAllow)
        }
        if (Order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(Order)
        }
        if (OrganizationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(OrganizationId)
        }
        if (profileTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(profileTypeId)
        }
        parcel.writeString(profileTypeValue)
        parcel.writeString(ProfileTypeValueIcon)
        // `profileTypeValueId` is non-null, so it is written without a presence flag.
        parcel.writeInt(profileTypeValueId )
        parcel.writeString(RecordStatus)
        parcel.writeString(UpdatedBy)
        parcel.writeString(UpdatedDate)
        // A Boolean is stored as an int, true as 1 and false as 0; any nonzero value is read back
        // as true.
        parcel.writeInt(if(isSelected) 1 else 0)

    }

    companion object CREATOR : Parcelable.Creator<ListValues> {
        override fun createFromParcel(parcel: Parcel): ListValues {
            return ListValues(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0)null else parcel.readInt() },
                parcel.readInt().let { if (it == 0)null else parcel.readInt() },
                parcel.readInt().let { if (it == 0)null else parcel.readInt() },
                parcel.readInt().let { if (it == 0)null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Used when Parcelable arrays are rebuilt; the slots start null.
         */
        override fun newArray(size: Int): Array<ListValues?> {
            return arrayOfNulls(size)
        }
    }
}
