package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.NetworkCoroutines
import kotlinx.coroutines.flow.FlowCollector

class DashboardFlow {
    /**
     * Each invocation creates a new DashboardFetcher and emits a single NetworkBase.
     */
    suspend operator fun invoke(collector: FlowCollector<NetworkBase>) {
        val result = NetworkCoroutines.execute {
            DashboardFetcher().invoke()
        }

        collector.emit(result)
    }
}
