/*
 * Carries balance and slot pricing for one item and can travel through an Android Parcel. The
 * secondary constructor reads the fields back in the exact order that writeToParcel writes them.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class FetchBalanceBeforeOrderData(
    @SerializedName("AmountAddForAvilablity") val amountAddForAvilablity: Double,
    @SerializedName("AvilableMinutes") val avilableMinutes: Int,
    val Duration: Int,
    val DurationType: Int,
    @SerializedName("FinalBalance") val finalBalance: Double,
    val IsAvilable: Int,
    val ItemId: Int,
    @SerializedName("MinimumSlot") val minimumSlot: Int,
    @SerializedName("MinimumSlotPrice") val minimumSlotPrice: Double,
    val SalePrice: Double
) : Parcelable {
    /**
     * The reads must match writeToParcel field for field, and any mismatch shifts every later
     * value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amountAddForAvilablity)
        parcel.writeInt(avilableMinutes)
        parcel.writeInt(Duration)
        parcel.writeInt(DurationType)
        parcel.writeDouble(finalBalance)
        parcel.writeInt(IsAvilable)
        parcel.writeInt(ItemId)
        parcel.writeInt(minimumSlot)
        parcel.writeDouble(minimumSlotPrice)
        parcel.writeDouble(SalePrice)
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * It is named CREATOR so Android's Parcelable machinery can find it, and newArray returns
     * null-filled slots for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<FetchBalanceBeforeOrderData> {
        override fun createFromParcel(parcel: Parcel): FetchBalanceBeforeOrderData {
            return FetchBalanceBeforeOrderData(parcel)
        }

        override fun newArray(size: Int): Array<FetchBalanceBeforeOrderData?> {
            return arrayOfNulls(size)
        }
    }
}
