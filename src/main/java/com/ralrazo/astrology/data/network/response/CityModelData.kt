/*
 * Holds one city record parsed by Gson; every field is a string, and only the city id and name are
 * renamed from their JSON keys.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class CityModelData(

    val AddedBy: String,
    val AddedDate: String,
    val CityCode: String,
    @SerializedName("CityId") val cityId: String,
    @SerializedName("CityName") val cityName: String,
    val IsAllow: String,
    val RecordStatus: String,
    val StateId: String,
    val UpdatedBy: String,
    val UpdatedDate: String,


)
