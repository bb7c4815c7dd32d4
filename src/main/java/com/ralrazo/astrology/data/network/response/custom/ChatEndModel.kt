/*
 * Carries two flags, chatEnded and timeout, as one immutable value.
 */
package com.ralrazo.astrology.data.network.response.custom

data class ChatEndModel(
    val chatEnded: Boolean,
    val timeout: Boolean,
)
