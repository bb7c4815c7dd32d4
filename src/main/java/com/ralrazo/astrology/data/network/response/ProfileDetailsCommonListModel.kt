package com.ralrazo.astrology.data.network.response

/**
 * Every property has a default, so the class also has a no-argument constructor and any value can
 * be left out when an instance is built in Kotlin.
 */
data class ProfileDetailsCommonListModel(
    val AddedBy: String = "",
    val AddedDate:String="",
    val ProfileType: Int=0,
    val ProfileTypeValueId: Int = 0,
    val ProfileTypeValue: String = "",
    val ProfileTypeValueIcon: String = "",
    val CategoryId:Int=0,
    val Id: Int = 0,
    val IsAllow: Int = 0,
    val LedgerId: Int = 0,
    val RecordStatus: String = "",
    val UpdatedBy: String = "",
    val UpdatedDate: String = ""
)
