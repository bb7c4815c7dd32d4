package com.ralrazo.astrology.ui.fragments.orderHistory

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.OrderHistoryCall

// Requests the order history of a ledger and posts the result to the view model
class OrderHistoryFetcher(
    private val ledgerId: String,
    private val time: Int,
    private val viewModel: OrderHistoryViewModel
) {
    suspend fun fetch() {
        val orders = execute(request = OrderHistoryCall(ledgerId, time))
        // Assigning value directly requires this to run on the main thread; observers then receive
        // the new list.
        viewModel.mutableOrders.value = orders
    }
}
