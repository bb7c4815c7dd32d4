/*
 * Holds one profile-detail entry that Gson reads from a response; since every parameter has a
 * default, Kotlin emits a no-argument constructor, so keys absent from the JSON stay empty or
 * zero.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class ProfileDetailsCommonListModel(
    val AddedBy: String = "",
    val AddedDate:String="",
    val ProfileType: Int=0,
    @SerializedName("ProfileTypeValueId") val profileTypeValueId: Int = 0,
    @SerializedName("ProfileTypeValue") val profileTypeValue: String = "",
    val ProfileTypeValueIcon: String = "",
    @SerializedName("CategoryId") val categoryId:Int=0,
    val Id: Int = 0,
    val IsAllow: Int = 0,
    val LedgerId: Int = 0,
    val RecordStatus: String = "",
    val UpdatedBy: String = "",
    val UpdatedDate: String = ""
)
