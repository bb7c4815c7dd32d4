package com.ralrazo.astrology.chat

import com.ralrazo.astrology.data.network.response.ChatMessage
import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps the generic list type at runtime so Gson can deserialize ChatMessage lists.
 */
class SocketManagerListType : TypeToken<List<ChatMessage>>()
