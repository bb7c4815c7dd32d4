package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class FaqModelData(
    @SerializedName("AddedBy") val addedBy: String,
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("Answer") val answer: String,
    @SerializedName("FaqsId") val faqsId: Int,
    @SerializedName("Image") val image: String? = "",
    @SerializedName("IsAllow") val isAllow: Int,
    @SerializedName("Order") val order: Int,
    @SerializedName("OrganizationId") val organizationId: Int,
    @SerializedName("Question") val question: String,
    @SerializedName("RecordStatus") val recordStatus: String,
    @SerializedName("UpdatedBy") val updatedBy: String,
    @SerializedName("UpdatedDate") val updatedDate: String
) : Parcelable {
    /**
     * Write order must match the argument order in createFromParcel; a mismatch gives shifted or
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addedBy)
        parcel.writeString(addedDate)
        parcel.writeString(answer)
        parcel.writeInt(faqsId)
        // image is the only nullable string here and is read back without a null check.
        parcel.writeString(image)
        parcel.writeInt(isAllow)
        parcel.writeInt(order)
        parcel.writeInt(organizationId)
        parcel.writeString(question)
        parcel.writeString(recordStatus)
        parcel.writeString(updatedBy)
        parcel.writeString(updatedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FaqModelData> {
        override fun createFromParcel(parcel: Parcel): FaqModelData {
            // Every string except image uses a non-null assertion, so a null there throws on read.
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
        /**
         * Android finds this static CREATOR field by name to rebuild the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FaqModelData> = Creator()
    }
}
