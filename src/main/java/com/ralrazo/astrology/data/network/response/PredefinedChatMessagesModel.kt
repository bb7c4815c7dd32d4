/*
 * Wraps a list of predefined chat message records with a status flag and message text.
 */
package com.ralrazo.astrology.data.network.response

data class PredefinedChatMessagesModel(
    val `data`: List<PredefinedChatMessagesModelData>,
    val message: String,
    val status: Boolean
)
