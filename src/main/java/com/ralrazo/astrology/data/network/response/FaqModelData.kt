/*
 * Describes one FAQ entry as received in JSON and lets it be passed through an Android Parcel.
 * Gson maps the Answer and Question keys onto lowercase properties and reads the other keys under
 * the property names as written. writeToParcel and the Creator must handle the twelve fields in
 * the same sequence.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class FaqModelData(
    val AddedBy: String,
    val AddedDate: String,
    @SerializedName("Answer") val answer: String,
    val FaqsId: Int,
    val Image: String? = "",
    val IsAllow: Int,
    val Order: Int,
    val OrganizationId: Int,
    @SerializedName("Question") val question: String,
    val RecordStatus: String,
    val UpdatedBy: String,
    val UpdatedDate: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AddedBy)
        parcel.writeString(AddedDate)
        parcel.writeString(answer)
        parcel.writeInt(FaqsId)
        // Image is the only nullable field, so writeString stores a null as it is and the reader
        // reads it without !! to keep it.
        parcel.writeString(Image)
        parcel.writeInt(IsAllow)
        parcel.writeInt(Order)
        parcel.writeInt(OrganizationId)
        parcel.writeString(question)
        parcel.writeString(RecordStatus)
        parcel.writeString(UpdatedBy)
        parcel.writeString(UpdatedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FaqModelData> {
        /**
         * Every string except Image is read with !!, so a null in any other string position throws
         * NullPointerException. Ints and strings must be read back in exactly the order they were
         * written.
         */
        override fun createFromParcel(parcel: Parcel): FaqModelData {
            return FaqModelData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FaqModelData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqModelData> = Creator()
    }
}
