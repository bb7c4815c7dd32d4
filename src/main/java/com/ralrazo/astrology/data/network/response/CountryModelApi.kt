/*
 * Wraps a country list response with its status flag and message.
 */
package com.ralrazo.astrology.data.network.response

data class CountryModelApi(
    val data: List<CountryModelApiData>,
    val message: String,
    val status: Boolean
)
