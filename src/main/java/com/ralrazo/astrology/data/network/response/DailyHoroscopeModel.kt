/*
 * Holds a daily horoscope response for one sun sign and makes it Parcelable, so it can pass
 * between Android components. writeToParcel writes the fields in a fixed order and the parcel
 * constructor reads them back in exactly that order. The optional prediction is nested after a
 * presence flag and is written and read by its own class.
 */
package com.ralrazo.astrology.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class DailyHoroscopeModel(
    val status: Boolean,
    val sun_sign: String,
    var error: String? = "",
    var error_msg: String? = "",
    var msg: String? = "",
    val prediction_date: String,
    val prediction: DailyHoroscopeModelPredictionData? = null
) : Parcelable {
    /**
     * sun_sign and prediction_date are asserted with !!, so a parcel with null in either slot
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        // A leading flag tells whether the prediction follows
        if (parcel.readInt() == 0) null else DailyHoroscopeModelPredictionData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean travels as an int, 1 or 0, and the constructor turns it back with != 0.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(sun_sign)
        parcel.writeString(error)
        parcel.writeString(error_msg)
        parcel.writeString(msg)
        parcel.writeString(prediction_date)
        parcel.writeInt(if (prediction != null) 1 else 0)
        prediction?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<DailyHoroscopeModel> {
        override fun createFromParcel(parcel: Parcel): DailyHoroscopeModel {
            return DailyHoroscopeModel(parcel)
        }

        override fun newArray(size: Int): Array<DailyHoroscopeModel?> {
            return arrayOfNulls(size)
        }
    }


}
