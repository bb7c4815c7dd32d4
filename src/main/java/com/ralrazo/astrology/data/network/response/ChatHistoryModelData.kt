package com.ralrazo.astrology.data.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable chat room; write and read order must stay identical field by field, or later fields
 * shift and decode as wrong values.
 */
data class ChatHistoryModelData (
    val ChatRoomId: Int,
    val ChatRoomLedger: String,
    val ChatRoomName: String,
    val ChatRoomLedgerId: String,
    val MediaUrl: String,
    val OrganizationId: Int,
    val SmallMediaUrl: String,
    val AddedDate: String,
    val UpdatedDate: String,
    val LastMessage: String,
    val AI: Int,
    val Service : List<AstroListResponseDataService>
):Parcelable{
    /**
     * Every readString result is forced non-null, so a null written for any string field throws
     * here on unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        // count followed by the items, as written in writeToParcel
        mutableListOf<AstroListResponseDataService>().apply {
            repeat(parcel.readInt()) {
                add(AstroListResponseDataService.CREATOR.createFromParcel(parcel))
            }
        }


    ) {

    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(ChatRoomId);
        p0.writeString(ChatRoomLedger);
        p0.writeString(ChatRoomName);
        p0.writeString(ChatRoomLedgerId);
        p0.writeString(MediaUrl);
        p0.writeInt(OrganizationId);
        p0.writeString(SmallMediaUrl);
        p0.writeString(AddedDate);
        p0.writeString(UpdatedDate);
        p0.writeString(LastMessage);
        p0.writeInt(AI);
        // Count is written before the items so the reader knows how many Service entries to read;
        // an empty list writes just 0.
        p0.writeInt(Service.size);
        for (listObject in Service){
            // Each item is written inline rather than as a nested Parcelable, matching
            // CREATOR.createFromParcel on the read side.
            listObject.writeToParcel(p0,p1);
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatHistoryModelData> {
            override fun createFromParcel(parcel: Parcel) = ChatHistoryModelData(parcel)

            override fun newArray(size: Int): Array<ChatHistoryModelData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
