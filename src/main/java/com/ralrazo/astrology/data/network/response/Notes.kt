package com.ralrazo.astrology.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Payment notes the server attaches to a created order (OrderCreateModel.notes). PaymentNewActivity
 * sends them on as udf3 to udf5. The key spelling is chosen by the backend, not the gateway, so
 * the camelCase name is the primary key and the PascalCase and snake_case spellings are accepted
 * as alternates. Values are kept as text; a numeric JSON value is read into the string as is.
 *
 * Parcelable by hand: RechargeDataTransfer writes it inline with writeToParcel and reads it back
 * with CREATOR.createFromParcel, so both sides must keep this field order.
 */
data class Notes(
    @SerializedName(value = "ledgerId", alternate = ["LedgerId", "ledger_id"])
    val ledgerId: String = "",
    @SerializedName(value = "loginId", alternate = ["LoginId", "login_id"])
    val loginId: String = "",
    @SerializedName(value = "mobile", alternate = ["Mobile"])
    val mobile: String = ""
) : Parcelable {

    /**
     * Reads in writeToParcel order: ledgerId, loginId, mobile. A null string comes back as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    /**
     * RechargeDataTransfer relies on this order of three strings. Adding a field changes what it
     * reads next.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ledgerId)
        parcel.writeString(loginId)
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static CREATOR field when it unparcels Notes.
     */
    companion object CREATOR : Parcelable.Creator<Notes> {
        override fun createFromParcel(parcel: Parcel): Notes {
            return Notes(parcel)
        }

        override fun newArray(size: Int): Array<Notes?> {
            return arrayOfNulls(size)
        }
    }
}
