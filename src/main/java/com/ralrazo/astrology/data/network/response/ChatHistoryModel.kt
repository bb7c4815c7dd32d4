/*
 * Wraps a server reply: a list of chat history entries, a message and a status flag.
 */
package com.ralrazo.astrology.data.network.response

data class ChatHistoryModel (
    val `data`: List<ChatHistoryModelData>,
    val message: String,
    val status: Boolean
)
