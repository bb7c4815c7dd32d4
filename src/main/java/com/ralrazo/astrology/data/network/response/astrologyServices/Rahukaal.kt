/*
 * Holds a rahukaal period as plain start and end strings; the constructor takes end first.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class Rahukaal(
    val end: String,
    val start: String
)
