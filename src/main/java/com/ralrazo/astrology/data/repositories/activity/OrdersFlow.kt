package com.ralrazo.astrology.data.repositories.activity

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the waiting-orders call so its result can be emitted into a caller's flow as NetworkBase.
 */
class OrdersFlow() : suspend (FlowCollector<NetworkBase>) -> Unit {

    // Runs the waiting-orders call with the default options and emits its result.
    override suspend operator fun invoke(collector: FlowCollector<NetworkBase>) = collector.emit(
        execute { CurrentOrdersFetch()() }
    )
}
