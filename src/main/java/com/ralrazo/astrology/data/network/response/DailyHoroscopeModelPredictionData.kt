/*
 * Carries the six text sections of a daily prediction and makes them Parcelable, so
 * DailyHoroscopeModel can nest it after its presence flag. All six fields are written and read as
 * strings in declaration order.
 */
package com.ralrazo.astrology.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class DailyHoroscopeModelPredictionData(
    val personal_life: String,
    val profession: String,
    val health: String,
    val emotions: String,
    val travel: String,
    val luck: String
) : Parcelable {
    /**
     * Reads the six strings in the order writeToParcel wrote them, and any null read throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * This order must match the constructor, since a parcel carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(personal_life)
        parcel.writeString(profession)
        parcel.writeString(health)
        parcel.writeString(emotions)
        parcel.writeString(travel)
        parcel.writeString(luck)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * DailyHoroscopeModel calls this CREATOR to read its nested prediction.
     */
    companion object CREATOR : Parcelable.Creator<DailyHoroscopeModelPredictionData> {
        override fun createFromParcel(parcel: Parcel): DailyHoroscopeModelPredictionData {
            return DailyHoroscopeModelPredictionData(parcel)
        }

        override fun newArray(size: Int): Array<DailyHoroscopeModelPredictionData?> {
            return arrayOfNulls(size)
        }
    }
}
