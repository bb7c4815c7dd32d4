/*
 * Holds a payment record that Gson builds from JSON, with snake_case keys mapped to fields, and
 * makes it Parcelable so it can travel through an Android Parcel. writeToParcel writes the fields
 * in a fixed order, and createFromParcel reads them back in that same order. Amounts go through as
 * Serializable BigDecimals, and the nullable timestamp is written as a presence flag plus its
 * value.
 */
package com.ralrazo.astrology.data.network.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class PaymentResponseModel(
    val id: String? = null,
    val entity: String? = null,
    val amount: BigDecimal? = null,
    @SerializedName("amount_paid") val amountPaid: BigDecimal? = null,
    @SerializedName("amount_due") val amountDue: BigDecimal? = null,
    val currency: String? = null,
    val receipt: String? = null,
    val status : String? = null,
    val attempts : String? = null,
    @SerializedName("created_at") val createdAt: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(entity)
        // writeSerializable accepts null, so a missing amount comes back as null from
        // readSerializable and the cast to BigDecimal? holds.
        parcel.writeSerializable(amount)
        parcel.writeSerializable(amountPaid)
        parcel.writeSerializable(amountDue)
        parcel.writeString(currency)
        parcel.writeString(receipt)
        parcel.writeString(status)
        parcel.writeString(attempts)
        // Presence flag followed by the value for the nullable timestamp
        createdAt?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentResponseModel> {
        override fun createFromParcel(parcel: Parcel): PaymentResponseModel {
            // Arguments must match the write order in writeToParcel exactly, because reordering
            // either side shifts every later field.
            return PaymentResponseModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PaymentResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
