/*
 * Wraps a list of service entries with a message, status flag and mode.
 */
package com.ralrazo.astrology.data.network.response

data class ItemsModel(val data: List<AstroListResponseDataService>, val message : String, val status : Boolean, val mode : Int)
