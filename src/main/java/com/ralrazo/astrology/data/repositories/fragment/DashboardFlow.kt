/*
 * Runs DashboardFetcher inside the shared execute wrapper and emits the resulting NetworkBase once
 * per invocation.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import kotlinx.coroutines.flow.FlowCollector

/**
 * This function type lets an instance serve as a flow builder block.
 */
class DashboardFlow : suspend (FlowCollector<NetworkBase>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<NetworkBase>) {
        val result = execute {
            DashboardFetcher().invoke()
        }

        collector.emit(result)
    }
}
