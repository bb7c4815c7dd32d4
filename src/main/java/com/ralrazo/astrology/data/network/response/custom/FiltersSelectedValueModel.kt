/*
 * Holds four integer filter choices and implements Parcelable so they can be passed between
 * Android components. Each value defaults to the id of the NONE entry of its own filter enum.
 */
package com.ralrazo.astrology.data.network.response.custom

import android.os.Parcel
import android.os.Parcelable

import com.ralrazo.astrology.utils.ExperienceFilter
import com.ralrazo.astrology.utils.RatingFilter
import com.ralrazo.astrology.utils.SortOrder
import com.ralrazo.astrology.utils.SortOrderAlt

data class FiltersSelectedValueModel(
    var ratingFilterValue: Int = RatingFilter.NONE.value.id,
    var priceFilterValue: Int = SortOrderAlt.NONE.value.id,
    var experienceFilterValue: Int = ExperienceFilter.NONE.value.id,
    var orderFilterValue: Int = SortOrder.NONE.value.id
) : Parcelable {
    /**
     * Reads the four ints in the same order that writeToParcel writes them; changing the order on
     * either side would swap filter values without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ratingFilterValue)
        parcel.writeInt(priceFilterValue)
        parcel.writeInt(experienceFilterValue)
        parcel.writeInt(orderFilterValue)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Must be named CREATOR so Android can find it when unparcelling; newArray returns null slots
     * for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<FiltersSelectedValueModel> {
        override fun createFromParcel(parcel: Parcel): FiltersSelectedValueModel {
            return FiltersSelectedValueModel(parcel)
        }

        override fun newArray(size: Int): Array<FiltersSelectedValueModel?> {
            return arrayOfNulls(size)
        }
    }

}
