package com.ralrazo.astrology.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One priced service (chat, call, puja, gift ...) of a professional or of the item catalogue.
 *
 * Properties are camelCase, and each @SerializedName keeps the server's PascalCase key, including
 * the misspelled IsAvaliable. The same keys are written back when the object is sent with
 * Gson().toJson (WalletOrderCompleteCall) or saved to preferences (ServiceIdsToken reads them
 * back). isSelected is UI state only: it is @Transient, so Gson neither reads nor writes it, but it
 * does travel in the parcel.
 *
 * Every parameter has a default, so Gson builds instances through the no-argument constructor and
 * a missing key keeps its default instead of leaving a null in a non-null field.
 *
 * Parcelable by hand: AstroListResponseData and ChatHistoryModelData write each item inline with
 * writeToParcel and read it back with CREATOR.createFromParcel, so the read order in the
 * constructor below must mirror writeToParcel field for field.
 */
data class AstroListResponseDataService(
    @SerializedName("ItemId") val itemId: Int = 0,
    @SerializedName("ItemName") val itemName: String = "",
    @SerializedName("ItemDescription") val itemDescription: String = "",
    @SerializedName("ImagePath") val imagePath: String = "",
    @SerializedName("CategoryId") val categoryId: Int = 0,
    @SerializedName("CategoryName") val categoryName: String = "",
    @SerializedName("ParentCategoryId") val parentCategoryId: Int = 0,
    @SerializedName("ParentCategoryName") val parentCategoryName: String = "",
    @SerializedName("GroupType") val groupType: Int = 0,
    @SerializedName("LedgerId") val ledgerId: Int = 0,
    @SerializedName("LedgerPriceId") val ledgerPriceId: Int = 0,
    @SerializedName("Duration") val duration: Int = 0,
    // 0 offline, 1 online, 2 busy. The getter keeps the Java name getIsAvaliable(), which
    // ServiceAdapter calls; Kotlin code reads it as .isAvaliable.
    @get:JvmName("getIsAvaliable")
    @SerializedName("IsAvaliable") val isAvaliable: Int = 0,
    @SerializedName("CountryId") val countryId: Int? = null,
    @SerializedName("CountrySymbol") val countrySymbol: String = "",
    @SerializedName("NetRate") val netRate: Float = 0f,
    @SerializedName("SalePrice") val salePrice: Float = 0f,
    @SerializedName("MRP") val mrp: Float = 0f,
    @SerializedName("TaxPercent") val taxPercent: Float = 0f,
    @SerializedName("TaxLedgerId") val taxLedgerId: Int = 0,
    // 0 means no coupon; a null CouponId in the JSON leaves the default 0.
    @SerializedName("CouponId") val couponId: Int = 0,
    // Coupon type 4 is a flat price (no "/min"); null when there is no coupon.
    @SerializedName("CouponType") val couponType: Int? = null,
    @Transient var isSelected: Boolean = false
) : Parcelable {

    /**
     * The same value as [mrp] under the server's spelling, which some callers read as `.MRP`. It
     * has no backing field, so Gson and the parcel ignore it.
     */
    val MRP: Float
        get() = mrp

    /**
     * Each read must match the write at the same position in writeToParcel. A null string is read
     * as "". The two nullable ints are read as a flag and then a value only when the flag is
     * non-zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        // Nullable ints carry a presence flag first; 0 means null and no value follows.
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
    )

    /**
     * This write order is the parcel format. A new field must go in at the same place here and in
     * the constructor, or every later field is read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemId)
        parcel.writeString(itemName)
        parcel.writeString(itemDescription)
        parcel.writeString(imagePath)
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        parcel.writeInt(parentCategoryId)
        parcel.writeString(parentCategoryName)
        parcel.writeInt(groupType)
        parcel.writeInt(ledgerId)
        parcel.writeInt(ledgerPriceId)
        parcel.writeInt(duration)
        parcel.writeInt(isAvaliable)
        // Writes a presence flag first: a countryId of 5 is written as 1 then 5, and null as a
        // single 0.
        val country = countryId
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(country)
        }
        parcel.writeString(countrySymbol)
        parcel.writeFloat(netRate)
        parcel.writeFloat(salePrice)
        parcel.writeFloat(mrp)
        parcel.writeFloat(taxPercent)
        parcel.writeInt(taxLedgerId)
        // couponId is non-null, so it has no flag; 0 is written as is.
        parcel.writeInt(couponId)
        val coupon = couponType
        if (coupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coupon)
        }
        // isSelected is written last as 1 or 0 and read back with != 0.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * No file descriptors travel in the parcel, so 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android reads a Parcelable's static CREATOR field by
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<AstroListResponseDataService> {
        override fun createFromParcel(parcel: Parcel): AstroListResponseDataService {
            return AstroListResponseDataService(parcel)
        }

        override fun newArray(size: Int): Array<AstroListResponseDataService?> {
            return arrayOfNulls(size)
        }
    }
}
