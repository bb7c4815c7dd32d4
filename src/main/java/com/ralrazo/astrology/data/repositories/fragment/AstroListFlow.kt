/*
 * Adapts AstroListRequest to a FlowCollector-taking suspend function that emits one NetworkBase,
 * built by execute, for the given category on each collection.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import kotlinx.coroutines.flow.FlowCollector

class AstroListFlow (private val category: String) : suspend (FlowCollector<NetworkBase>) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<NetworkBase>) {
        // The category is forwarded unchanged, and a new request is made per invocation.
        flowCollector.emit(execute { AstroListRequest(category = category)() })
    }
}
