/*
 * Makes a purchase record Parcelable so it can pass between Android components. The parcel
 * constructor reads the fields back in exactly the order writeToParcel writes them. CREATOR is the
 * hook the platform calls to rebuild an instance.
 */
package com.ralrazo.astrology.data.network.response.custom

import android.os.Parcel
import android.os.Parcelable

data class PurchaseEventDataTransfer(val price: Double = 0.0, val tax: Double = 0.0, val taxId: Int = 0,
                                     val currency: String = "INR", val paymentType: String = "Recharge", var orderId: String = ""): Parcelable {
    /**
     * Reads mirror the write order: two doubles, one int, then three strings; a null string comes
     * back as an empty one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(price)
        parcel.writeDouble(tax)
        parcel.writeInt(taxId)
        parcel.writeString(currency)
        parcel.writeString(paymentType)
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PurchaseEventDataTransfer> {
        override fun createFromParcel(parcel: Parcel): PurchaseEventDataTransfer =
            PurchaseEventDataTransfer(parcel)
        override fun newArray(size: Int): Array<PurchaseEventDataTransfer?> = arrayOfNulls(size)
    }

}
