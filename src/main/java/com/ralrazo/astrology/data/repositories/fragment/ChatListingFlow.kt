package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import kotlinx.coroutines.flow.FlowCollector

class ChatListingFlow(private val roomId: String) : suspend (FlowCollector<NetworkBase>) -> Unit {
    /**
     * Emits exactly one result per invocation, and only after the network call has finished.
     */
    override suspend operator fun invoke(collector: FlowCollector<NetworkBase>) {
        // The raw response is passed through execute and reaches the collector
        // only as a NetworkBase.
        val result = execute {
            ChatListingFetcher(roomId).invoke()
        }

        collector.emit(result)
    }
}
