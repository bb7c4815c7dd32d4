/*
 * Lists the aspect-based and house-based reasons for Manglik presence as strings.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class ManglikPresentRule(
    val based_on_aspect: List<String>,
    val based_on_house: List<String>
)
