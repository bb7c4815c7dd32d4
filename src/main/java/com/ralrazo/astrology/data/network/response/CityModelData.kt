package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, including ids, flags and dates, so numeric or boolean parsing
 * happens wherever these are read.
 */
data class CityModelData(

    @SerializedName("AddedBy") val addedBy: String,
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("CityCode") val cityCode: String,
    @SerializedName("CityId") val cityId: String,
    @SerializedName("CityName") val cityName: String,
    @SerializedName("IsAllow") val isAllow: String,
    @SerializedName("RecordStatus") val recordStatus: String,
    @SerializedName("StateId") val stateId: String,
    @SerializedName("UpdatedBy") val updatedBy: String,
    @SerializedName("UpdatedDate") val updatedDate: String,


)
