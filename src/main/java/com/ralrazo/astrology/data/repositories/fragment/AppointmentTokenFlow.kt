/*
 * Wraps one appointment-token call as a suspend function of a FlowCollector, so an instance can
 * serve as a flow builder's block. Collecting it runs AppointmentTokenRequest through execute and
 * emits the NetworkBase that results.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import kotlinx.coroutines.flow.FlowCollector

class AppointmentTokenFlow constructor(
    private val sessionId: String,
    private val userId: String,
    private val date: String,
    private val time: String
) : suspend (FlowCollector<NetworkBase>) -> Unit {
    /**
     * Emits a single NetworkBase built by execute around the token request, one
     * emission per invocation.
     */
    override suspend operator fun invoke(flowCollector: FlowCollector<NetworkBase>)
    {
        // The request is built anew on each invocation from the stored values, so every collection
        // sends its own call.
        flowCollector.emit(execute {
            AppointmentTokenRequest(
                sessionId = sessionId,
                userId = userId,
                date = date,
                time = time
            )()
        })
    }
}
