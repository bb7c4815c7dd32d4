/*
 * Carries a payment update record with a default for every field, and implements Parcelable by
 * hand. writeToParcel writes the fields in constructor order, and createFromParcel reads them back
 * in that same order, so both sequences must change together. The nested AcquirerData, Notes and
 * Upi objects write their own fields inline, with no length or marker, so each one's read must
 * consume exactly what its write produced.
 */
package com.ralrazo.astrology.data.network.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every parameter has a default, so an instance can be built with no arguments at all.
 */
data class OrderUpdateModelData(val acquirer_data: AcquirerData = AcquirerData(),
                                val amount: Int = 0, val amount_refunded: Int = 0,
                                val captured: Boolean = false,
                                val contact: String = "",
                                val created_at: Int = 0,
                                val currency: String = "",
                                val email: String = "",
                                val entity:String = "",
                                val fee:Int = 0,
                                val id: String = "",
                                val international:Boolean = false,
                                val method:String = "",
                                val notes: Notes = Notes(),
                                val order_id:String = "",
                                val status:String = "",
                                val tax:Int = 0,
                                val upi: Upi = Upi(),
                                val vpa:String = ""): Parcelable{
    /**
     * This sequence is the wire format: adding, removing or reordering a write without the
     * matching read in createFromParcel shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        acquirer_data.writeToParcel(parcel, flags)
        parcel.writeInt(amount)
        parcel.writeInt(amount_refunded)
        // A Boolean is written as an Int, 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (captured) 1 else 0)
        parcel.writeString(contact)
        parcel.writeInt(created_at)
        parcel.writeString(currency)
        parcel.writeString(email)
        parcel.writeString(entity)
        parcel.writeInt(fee)
        parcel.writeString(id)
        parcel.writeInt(if (international) 1 else 0)
        parcel.writeString(method)
        notes.writeToParcel(parcel, flags)
        parcel.writeString(order_id)
        parcel.writeString(status)
        parcel.writeInt(tax)
        upi.writeToParcel(parcel, flags)
        parcel.writeString(vpa)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderUpdateModelData> {
        override fun createFromParcel(parcel: Parcel): OrderUpdateModelData {
            // Arguments are positional and mirror writeToParcel. readString()!! throws if a null
            // string is read, which the non-null String fields never write.
            return OrderUpdateModelData(
                parcelableCreator<AcquirerData>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                Notes.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcelableCreator<Upi>().createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<OrderUpdateModelData?> {
            return arrayOfNulls(size)
        }
    }
}
