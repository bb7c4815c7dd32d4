package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.NetworkCoroutines
import kotlinx.coroutines.flow.FlowCollector

class AstroListFlow (private val category: String) {
    /**
     * Emits one NetworkBase holding the outcome of the list request for this category.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<NetworkBase>) {
        flowCollector.emit(NetworkCoroutines.execute { AstroListRequest(category = category)() })
    }
}
