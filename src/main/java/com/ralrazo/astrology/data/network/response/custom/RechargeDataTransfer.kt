/*
 * Makes recharge details Parcelable: an order id, an amount, a gateway, a UPI flag, several string
 * fields and a Notes object. writeToParcel and the parcel constructor walk the same sequence.
 * Notes comes last, so its own writer and CREATOR handle the bytes that follow the strings.
 */
package com.ralrazo.astrology.data.network.response.custom

import android.os.Parcel
import android.os.Parcelable
import com.ralrazo.astrology.data.network.response.Notes
import com.ralrazo.astrology.utils.PaymentGateway

data class RechargeDataTransfer(
        val ordrId: String = "",
        val amnt: Double = 0.0,
        val gwId: PaymentGateway,
        val pUpi: Boolean = false,
        val mk: String = "",
        val cId: String = "",
        val s1: String = "",
        val organizationId: String = "",
        val notes: Notes
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readDouble(),
        PaymentGateway.valueOf(parcel.readString().orEmpty()),
        (parcel.readInt() != 0),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        Notes.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ordrId)
        parcel.writeDouble(amnt)
        parcel.writeString(gwId.name)
        parcel.writeInt(if (pUpi) 1 else 0)
        parcel.writeString(mk)
        parcel.writeString(cId)
        parcel.writeString(s1)
        parcel.writeString(organizationId)
        notes.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RechargeDataTransfer> {
        override fun createFromParcel(parcel: Parcel): RechargeDataTransfer =
            RechargeDataTransfer(parcel)
        override fun newArray(size: Int): Array<RechargeDataTransfer?> = arrayOfNulls(size)
    }



}
