/*
 * Emits one NetworkBase per collection, made by execute from the recommended_professional request,
 * with no input parameters.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import kotlinx.coroutines.flow.FlowCollector

class RecommendedAstroFlow  constructor() : suspend (FlowCollector<NetworkBase>) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<NetworkBase>) {
        // A new RecommendedAstroListRequest is created and invoked on every collection.
        flowCollector.emit(execute { RecommendedAstroListRequest()() })
    }
}
