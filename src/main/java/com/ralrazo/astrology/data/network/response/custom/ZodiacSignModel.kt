/*
 * Holds one zodiac entry, with a selection flag that can change, and makes it Parcelable. The
 * parcel constructor and writeToParcel share one field order, two strings and then two ints. The
 * boolean is encoded as 1 or 0.
 */
package com.ralrazo.astrology.data.network.response.custom

import android.os.Parcel
import android.os.Parcelable

data class ZodiacSignModel(
        val zodiacName: String,
        val zodiacDate: String,
         val zodiacSign: Int,
         var isSelected: Boolean = false
        ): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        (parcel.readInt() != 0)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zodiacName)
        parcel.writeString(zodiacDate)
        parcel.writeInt(zodiacSign)
        // Because isSelected is a var, whatever value it has when the object is written is the one
        // sent. The read side turns 1 back into true and 0 into false.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ZodiacSignModel> {
        override fun createFromParcel(parcel: Parcel): ZodiacSignModel =
            ZodiacSignModel(parcel)
        override fun newArray(size: Int): Array<ZodiacSignModel?> = arrayOfNulls(size)
    }
}
