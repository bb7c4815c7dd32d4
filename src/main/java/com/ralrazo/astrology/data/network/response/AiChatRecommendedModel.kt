/*
 * Wraps recommended AiChatRecommendedModelData entries with the response's status flag and
 * message.
 */
package com.ralrazo.astrology.data.network.response

data class AiChatRecommendedModel(
    val `data`: List<AiChatRecommendedModelData>,
    val message: String,
    val status: Boolean
)
