/*
 * Holds a list response: its entries, plus message, title and status flag.
 */
package com.ralrazo.astrology.data.network.response

data class AstroListResponse(
    val `data`: List<AstroListResponseData>,
    val message: String,
    val title: String,
    val status: Boolean
)
