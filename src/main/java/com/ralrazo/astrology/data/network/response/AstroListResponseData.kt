package com.ralrazo.astrology.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class AstroListResponseData(
    val LedgerId: Int,
    val LedgerName: String,
    val TagValue: String,
    val IsAvailable: String,
    val AI: Int,
    val MediaUrl: String,
    val SmallMediaUrl: String,
    val Expertise: String?,
    val ProfileCategory: String?,
    val Experience: String,
    val ExperienceValue: String,
    val Languages: String,
    val Verified: Int,
    val Ratting: Float,
    val Review: Int,
    val Orders: Int,
    val Service: ArrayList<AstroListResponseDataService>?
) : Parcelable {
    /**
     * Field order must mirror writeToParcel one for one, since a parcel carries no names; a shift
     * makes every later read wrong.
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
            // An empty list writes flag 1 and size 0, so it comes back as an empty list, not null.
            val size = parcel.readInt()
            val list = ArrayList<AstroListResponseDataService>(size)
            for (i in 0 until size) {
                // Each item reads its own fields straight from this parcel, so items must be
                // written with their own writeToParcel to stay aligned.
                list.add(AstroListResponseDataService.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(LedgerId)
        parcel.writeString(LedgerName)
        parcel.writeString(TagValue)
        parcel.writeString(IsAvailable)
        parcel.writeInt(AI)
        parcel.writeString(MediaUrl)
        parcel.writeString(SmallMediaUrl)
        parcel.writeString(Expertise)
        parcel.writeString(ProfileCategory)
        parcel.writeString(Experience)
        parcel.writeString(ExperienceValue)
        parcel.writeString(Languages)
        parcel.writeInt(Verified)
        parcel.writeFloat(Ratting)
        parcel.writeInt(Review)
        parcel.writeInt(Orders)
        // Copied to a local so the null check and the loop act on the same list.
        val list = Service
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (service in list) {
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
