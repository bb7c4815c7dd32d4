package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.NetworkCoroutines
import kotlinx.coroutines.flow.FlowCollector

class AppointmentTokenFlow constructor(
    private val sessionId: String,
    private val userId: String,
    private val date: String,
    private val time: String
)
{
    /**
     * Emits a single NetworkBase built by NetworkCoroutines.execute around the token request, one
     * emission per invocation.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<NetworkBase>)
    {
        flowCollector.emit(NetworkCoroutines.execute {
            AppointmentTokenRequest(
                sessionId = sessionId,
                userId = userId,
                date = date,
                time = time
            )()
        })
    }
}
