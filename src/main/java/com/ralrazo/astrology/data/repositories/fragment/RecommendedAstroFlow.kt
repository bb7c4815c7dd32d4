package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.NetworkCoroutines
import kotlinx.coroutines.flow.FlowCollector

class RecommendedAstroFlow  constructor() {
    /**
     * Emits one NetworkBase wrapping the recommended-list request, once for each invocation.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<NetworkBase>) {
        flowCollector.emit(NetworkCoroutines.execute { RecommendedAstroListRequest()() })
    }
}
