package com.ralrazo.astrology.data.network.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PaymentError(val error: Error): Parcelable {
    /**
     * The parcel holds only the nested Error's fields, with no header of its own, so the reader
     * must hand the whole stream to Error.CREATOR.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        error.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentError> {
        override fun createFromParcel(parcel: Parcel): PaymentError {
            return PaymentError(Error.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PaymentError?> {
            return arrayOfNulls(size)
        }
    }
}
