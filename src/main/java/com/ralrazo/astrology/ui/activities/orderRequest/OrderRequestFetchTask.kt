/*
 * Sends an order action for the given id, status and note, with a null note sent as empty, and
 * publishes the executed result to the view model's _result.
 */
package com.ralrazo.astrology.ui.activities.orderRequest

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.activity.OrderRequestActionNotify

class OrderRequestFetchTask(private val orderId: String, private val status: String, private val note: String?, private val viewModel: OrderRequestViewModel) {
    suspend fun root() {
        viewModel._result.value = execute { OrderRequestActionNotify(orderId, status, note ?: "")() }
    }
}
