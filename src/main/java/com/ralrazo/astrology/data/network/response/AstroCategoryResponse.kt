/*
 * Response envelope that pairs a list of category data items with a status flag and a message.
 */
package com.ralrazo.astrology.data.network.response

data class AstroCategoryResponse(
    val data: List<AstroCategoryResponseData>,
    val message: String,
    val status: Boolean
)
