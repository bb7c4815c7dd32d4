/*
 * Fetches payouts with PayoutRegisterRequest and publishes the result to the given view model.
 */
package com.ralrazo.astrology.ui.fragments.payoutHistory

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.PayoutRegisterRequest

class PayoutHistoryLoader(
    private val requestId: Int,
    private val viewModel: PayoutHistoryViewModel
) {

    public suspend fun load() {
        val result = execute(
            null,
            null
        ) { PayoutRegisterRequest(requestId)() }
        // The result is stored whatever it holds; a view model observing payouts then sees it.
        viewModel.mutablePayouts.value = result
    }
}
