package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import kotlinx.coroutines.flow.FlowCollector

class AppointmentsFlow  constructor(
    private val userId: String,
    private val page: Int
) : suspend (FlowCollector<NetworkBase>) -> Unit {

    /**
     * Emits exactly one NetworkBase per invocation, namely whatever execute
     * produces from the by-date request.
     */
    override suspend operator fun invoke(flowCollector: FlowCollector<NetworkBase>)
    {
        flowCollector.emit(execute {
            // The by-date request carries no user id, so only date and page go into this call.
            AppointmentsByDateRequest(
                date = userId,
                page = page
            )() })
    }
}
