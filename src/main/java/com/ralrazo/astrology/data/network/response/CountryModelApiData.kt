/*
 * Holds one country record parsed by Gson; each field is declared a String, and since none are
 * renamed, property names must match the JSON keys exactly.
 */
package com.ralrazo.astrology.data.network.response

data class CountryModelApiData(
    val AddedBy: String,
    val AddedDate: String,
    val CountryCode: String,
    val CountryName: String,
    val CountryPhoneCode: String,
    val CountrySymbol: String,
    val CountryUnit: String,
    val CurrencyRate: String,
    val IsAllow: String,
    val OrganizationId: String,
    val RecordStatus: String,
    val SysCountryId: String,
    val TimeZone: String,
    val UpdatedBy: String,
    val UpdatedDate: String
)
