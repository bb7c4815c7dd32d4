package com.ralrazo.astrology.chat

import com.ralrazo.astrology.data.network.response.ChatMessage
import com.google.gson.reflect.TypeToken

/**
 * Keeps List<ChatMessage> available at runtime for Gson deserialization.
 */
class SocketViewModelListType : TypeToken<List<ChatMessage>>()
