package com.ralrazo.astrology.data.network.response

/**
 * Every field, including ids, codes and flags, is typed as text, not numbers.
 */
data class StateModelData(
    val AddedBy: String,
    val AddedDate: String,
    val CountryId: String,
    val IsAllow: String,
    val RecordStatus: String,
    val StateCode: String,
    val StateId: String,
    val StateName: String,
    val UpdatedBy: String,
    val UpdatedDate: String
)
