/*
 * One state record, with every field held as a string.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps StateId and StateName to camel-case properties, while the other properties
 * keep their key names.
 */
data class StateModelData(
    val AddedBy: String,
    val AddedDate: String,
    val CountryId: String,
    val IsAllow: String,
    val RecordStatus: String,
    val StateCode: String,
    @SerializedName("StateId") val stateId: String,
    @SerializedName("StateName") val stateName: String,
    val UpdatedBy: String,
    val UpdatedDate: String
)
