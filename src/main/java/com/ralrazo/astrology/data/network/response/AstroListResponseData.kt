/*
 * Holds one listed profile from a network response, filled by Gson from JSON and passed between
 * Android components as a Parcelable. Its nested service list is parceled through
 * AstroListResponseDataService's own writeToParcel and CREATOR, so the two classes must agree on
 * each item's layout. The Parcel constructor reads in the same order that writeToParcel writes.
 * Expertise and profileCategory are the only strings read without !!, matching their nullable
 * types.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class AstroListResponseData(
    @SerializedName("LedgerId") val ledgerId: Int,
    @SerializedName("LedgerName") val ledgerName: String,
    @SerializedName("TagValue") val tagValue: String,
    val IsAvailable: String,
    val AI: Int,
    val MediaUrl: String,
    @SerializedName("SmallMediaUrl") val smallMediaUrl: String,
    @SerializedName("Expertise") val expertise: String?,
    @SerializedName("ProfileCategory") val profileCategory: String?,
    val Experience: String,
    @SerializedName("ExperienceValue") val experienceValue: String,
    @SerializedName("Languages") val languages: String,
    @SerializedName("Verified") val verified: Int,
    @SerializedName("Ratting") val ratting: Float,
    val Review: Int,
    @SerializedName("Orders") val orders: Int,
    @SerializedName("Service") val service: ArrayList<AstroListResponseDataService>?
) : Parcelable {
    /**
     * Reads the sixteen scalar fields in writeToParcel's order, including ratting as a float, then
     * the optional service list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        // A leading 0 marks a null list; otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            // Read only after the presence flag is 1, and sets how many items the loop pulls from
            // the parcel.
            val size = parcel.readInt()
            val list = ArrayList<AstroListResponseDataService>(size)
            for (i in 0 until size) {
                // Each call consumes exactly one item's bytes, so the next item starts where this
                // one ended.
                list.add(AstroListResponseDataService.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ledgerId)
        parcel.writeString(ledgerName)
        parcel.writeString(tagValue)
        parcel.writeString(IsAvailable)
        parcel.writeInt(AI)
        parcel.writeString(MediaUrl)
        parcel.writeString(smallMediaUrl)
        parcel.writeString(expertise)
        parcel.writeString(profileCategory)
        parcel.writeString(Experience)
        parcel.writeString(experienceValue)
        parcel.writeString(languages)
        parcel.writeInt(verified)
        parcel.writeFloat(ratting)
        parcel.writeInt(Review)
        parcel.writeInt(orders)
        // For two services this writes 1, then 2, then both items in turn; for a null list it
        // writes only 0.
        val list = service
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (service in list) {
                // Items are written inline into the same parcel, using the caller's flags.
                service.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AstroListResponseData> {
        override fun createFromParcel(parcel: Parcel): AstroListResponseData {
            return AstroListResponseData(parcel)
        }

        override fun newArray(size: Int): Array<AstroListResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
