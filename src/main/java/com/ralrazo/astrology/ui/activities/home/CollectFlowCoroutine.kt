package com.ralrazo.astrology.ui.activities.home

import androidx.datastore.core.v
import com.ralrazo.astrology.data.repositories.activity.OrdersFlow
import kotlinx.coroutines.flow.flow

/**
 * Collects the orders flow until the calling coroutine is cancelled.
 */
class CollectFlowCoroutine(private val viewModel: HomeViewModel) {
	suspend fun invoke() {
		// the collector forwards each emitted value to the view model
		flow(OrdersFlow())
			.collect(v(viewModel, 1))
	}
}
