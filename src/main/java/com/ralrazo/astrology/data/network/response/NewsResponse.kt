/*
 * Wraps a news reply: a list of records, a message and a status flag.
 */
package com.ralrazo.astrology.data.network.response

data class NewsResponse(
    val data: List<NewsResponseData>,
    val message: String,
    val status: Boolean
)
