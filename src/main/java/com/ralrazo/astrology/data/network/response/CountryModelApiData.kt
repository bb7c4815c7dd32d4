package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * All values, including currencyRate and the ids, are held as Strings, so callers must parse
 * numbers themselves and handle text that does not parse.
 */
data class CountryModelApiData(
    @SerializedName("AddedBy") val addedBy: String,
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("CountryCode") val countryCode: String,
    @SerializedName("CountryName") val countryName: String,
    @SerializedName("CountryPhoneCode") val countryPhoneCode: String,
    @SerializedName("CountrySymbol") val countrySymbol: String,
    @SerializedName("CountryUnit") val countryUnit: String,
    @SerializedName("CurrencyRate") val currencyRate: String,
    @SerializedName("IsAllow") val isAllow: String,
    @SerializedName("OrganizationId") val organizationId: String,
    @SerializedName("RecordStatus") val recordStatus: String,
    @SerializedName("SysCountryId") val sysCountryId: String,
    @SerializedName("TimeZone") val timeZone: String,
    @SerializedName("UpdatedBy") val updatedBy: String,
    @SerializedName("UpdatedDate") val updatedDate: String
)
