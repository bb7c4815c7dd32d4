package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.NetworkCoroutines
import kotlinx.coroutines.flow.FlowCollector

class ChatListingFlow(private val roomId: String) {
    /**
     * Emits exactly one result per invocation, and only after the network call has finished.
     */
    suspend operator fun invoke(collector: FlowCollector<NetworkBase>) {
        // The raw response is passed through NetworkCoroutines.execute and reaches the collector
        // only as a NetworkBase.
        val result = NetworkCoroutines.execute {
            ChatListingFetcher(roomId).invoke()
        }

        collector.emit(result)
    }
}
