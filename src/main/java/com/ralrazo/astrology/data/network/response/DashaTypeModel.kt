/*
 * Pairs a title with a planet string that can be reassigned later.
 */
package com.ralrazo.astrology.data.network.response

data class DashaTypeModel(val dashaTitle: String, var dashaPlanet: String)
