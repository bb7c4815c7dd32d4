package com.ralrazo.astrology.ui.activities.home

import com.ralrazo.astrology.data.repositories.activity.OrdersFlow

/**
 * Collects the orders flow until the calling coroutine is cancelled.
 */
class CollectFlowCoroutine(private val viewModel: HomeViewModel) {
	suspend fun invoke() {
		// the collector forwards each emitted value to the view model
		kotlinx.coroutines.flow.w(OrdersFlow(2, null))
			.collect(androidx.datastore.core.v(viewModel, 1))
	}
}
