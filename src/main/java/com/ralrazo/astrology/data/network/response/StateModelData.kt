package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every field, including ids, codes and flags, is typed as text, not numbers.
 */
data class StateModelData(
    @SerializedName("AddedBy") val addedBy: String,
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("CountryId") val countryId: String,
    @SerializedName("IsAllow") val isAllow: String,
    @SerializedName("RecordStatus") val recordStatus: String,
    @SerializedName("StateCode") val stateCode: String,
    @SerializedName("StateId") val stateId: String,
    @SerializedName("StateName") val stateName: String,
    @SerializedName("UpdatedBy") val updatedBy: String,
    @SerializedName("UpdatedDate") val updatedDate: String
)
