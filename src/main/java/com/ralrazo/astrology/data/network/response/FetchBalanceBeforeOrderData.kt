package com.ralrazo.astrology.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class FetchBalanceBeforeOrderData(
    val AmountAddForAvilablity: Double,
    val AvilableMinutes: Int,
    val Duration: Int,
    val DurationType: Int,
    val FinalBalance: Double,
    val IsAvilable: Int,
    val ItemId: Int,
    val MinimumSlot: Int,
    val MinimumSlotPrice: Double,
    val SalePrice: Double
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering, adding or
     * removing a field must change both methods together.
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

    /**
     * Three doubles, then three ints, a double and two ints, then two doubles; this order must
     * match the constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(AmountAddForAvilablity)
        parcel.writeInt(AvilableMinutes)
        parcel.writeInt(Duration)
        parcel.writeInt(DurationType)
        parcel.writeDouble(FinalBalance)
        parcel.writeInt(IsAvilable)
        parcel.writeInt(ItemId)
        parcel.writeInt(MinimumSlot)
        parcel.writeDouble(MinimumSlotPrice)
        parcel.writeDouble(SalePrice)
    }

    /**
     * Returns zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Named CREATOR so Android finds the required static creator field when it rebuilds this
     * object.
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
