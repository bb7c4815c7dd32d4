/*
 * Holds a yamghant kaal period as plain start and end strings; the constructor takes end first.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class YamghantKaal(
    val end: String,
    val start: String
)
