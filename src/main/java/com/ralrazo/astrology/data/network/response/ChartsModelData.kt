/*
 * Holds one chart from the server (name, SVG text, status flag, message), filled from JSON by Gson
 * and made Parcelable. The Parcel constructor must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ChartsModelData (@SerializedName("ChartName") var chartName: String, val svg : String, val status : Boolean,val msg : String):Parcelable{
    /**
     * If any of these strings is null in the parcel, its !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() !=0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(chartName);
        p0.writeString(svg);
        // Written as 1 or 0; the constructor turns any nonzero value back into true.
        p0.writeInt(if(status) 1 else 0);
        p0.writeString(msg);
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChartsModelData> {
            override fun createFromParcel(parcel: Parcel) = ChartsModelData(parcel)

            override fun newArray(size: Int): Array<ChartsModelData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
