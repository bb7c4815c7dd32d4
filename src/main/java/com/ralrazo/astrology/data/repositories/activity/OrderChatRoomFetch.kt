/*
 * Fetches chat room details for an order through the main API, using the order and room
 * identifiers.
 */
package com.ralrazo.astrology.data.repositories.activity

import com.ralrazo.astrology.utils.MyApp

class OrderChatRoomFetch(
    private val orderId: String,
    private val roomId: String,
) {

    suspend operator fun invoke() = MyApp.helper.getMainApi().fetchChatRoomDetails(
        "order_chat_room",
        orderId,
        roomId
    ).execute()
}
