/*
 * Describes one chat room entry, filled from JSON by Gson and made Parcelable. Properties with
 * @SerializedName take their JSON key from it; the rest use their own names. writeToParcel and the
 * Parcel constructor must stay in step field by field, including the nested service list and the
 * trailing nullable call status.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ChatHistoryModelData (
    @SerializedName("ChatRoomId") val chatRoomId: Int,
    @SerializedName("ChatRoomLedger") val chatRoomLedger: String,
    val ChatRoomName: String,
    @SerializedName("ChatRoomLedgerId") val chatRoomLedgerId: String,
    val MediaUrl: String,
    val OrganizationId: Int,
    @SerializedName("SmallMediaUrl") val smallMediaUrl: String,
    val AddedDate: String,
    @SerializedName("UpdatedDate") val updatedDate: String,
    @SerializedName("LastMessage") val lastMessage: String,
    val AI: Int,
    val Service : List<AstroListResponseDataService>,
    @SerializedName("CallStatus") val callStatus: String? = null
):Parcelable{
    /**
     * A null in any of these non-null strings makes its !! throw. A new field needs its read added
     * here, at the position where writeToParcel writes it.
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
            // An empty list was written as 0, so nothing is read and the list stays empty.
            repeat(parcel.readInt()) {
                add(AstroListResponseDataService.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()


    ) {

    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(chatRoomId);
        p0.writeString(chatRoomLedger);
        p0.writeString(ChatRoomName);
        p0.writeString(chatRoomLedgerId);
        p0.writeString(MediaUrl);
        p0.writeInt(OrganizationId);
        p0.writeString(smallMediaUrl);
        p0.writeString(AddedDate);
        p0.writeString(updatedDate);
        p0.writeString(lastMessage);
        p0.writeInt(AI);
        // For example, two services write 2 and then each service's own fields, which that type's
        // CREATOR must read back in the same order.
        p0.writeInt(Service.size);
        for (listObject in Service){
            listObject.writeToParcel(p0,p1);
        }
        // This field is nullable, so it is read without !! and a null survives the round trip.
        p0.writeString(callStatus);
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
