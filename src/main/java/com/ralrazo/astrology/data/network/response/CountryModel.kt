/*
 * Holds a country's name, dialing code and code as plain strings.
 */
package com.ralrazo.astrology.data.network.response

data class CountryModel(val name: String, val dial_code: String, val code: String)
