/*
 * Wraps a list of AstroListResponseData with the response's status flag and message.
 */
package com.ralrazo.astrology.data.network.response

data class AiChatModel(
    val `data`: List<AstroListResponseData>,
    val message: String,
    val status: Boolean
)
