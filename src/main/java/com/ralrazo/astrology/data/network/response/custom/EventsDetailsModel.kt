/*
 * Holds a name and id pair; both default to empty strings, so either may be left out.
 */
package com.ralrazo.astrology.data.network.response.custom

data class EventsDetailsModel(
    val name:String="",
    val id:String=""
)
