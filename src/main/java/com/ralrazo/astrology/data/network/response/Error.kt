/*
 * Carries an error's code, description, source, step and reason, each optional, and writes them to
 * and reads them from an Android Parcel in one fixed order.
 */
package com.ralrazo.astrology.data.network.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Error(
    val code: String? = null,
    val description: String? = null,
    val source: String? = null, val step: String? = null, val reason: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(source)
        parcel.writeString(step)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Error> {
        /**
         * There is no !! here because every field is nullable, so a null written by writeString
         * comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): Error {
            return Error(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Error?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Error> = Creator()
    }
}
