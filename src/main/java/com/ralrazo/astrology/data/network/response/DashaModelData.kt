/*
 * Holds a planet entry with start and end strings and a selection flag, and flattens it into a
 * Parcel that CREATOR reads back in the same order.
 */
package com.ralrazo.astrology.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class DashaModelData(
    var planet: String,
    val planet_id: Int,
    val start: String,
    val end: String,
    var isSelected: Boolean
) : Parcelable {
    /**
     * The read order in createFromParcel must match this write order, so moving or adding a field
     * means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(planet)
        parcel.writeInt(planet_id)
        parcel.writeString(start)
        parcel.writeString(end)
        // Stored as an int: true becomes 1, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DashaModelData> {
        override fun createFromParcel(parcel: Parcel): DashaModelData {
            return DashaModelData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DashaModelData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashaModelData> = Creator()
    }
}
