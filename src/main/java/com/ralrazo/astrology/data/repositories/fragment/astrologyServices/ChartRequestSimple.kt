/*
 * Emits one fetchVimshottariPratyantarDasha result each time it runs as a flow body. It sends
 * birth date, time and a place string, where ChartRequestDetailed sends coordinates and a
 * timezone.
 */
package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.utils.MyApp
import kotlinx.coroutines.flow.FlowCollector
import java.util.WeakHashMap

class ChartRequestSimple(
    private val authToken: String,
    private val birthDate: String,
    private val birthTime: String,
    private val birthPlace: String,
    private val data: WeakHashMap<String, Any>
) : suspend (FlowCollector<NetworkBase>) -> Unit {
    /**
     * with(collector) makes emit resolve against the collector, and invoke returns whatever emit
     * returns.
     */
    override suspend fun invoke(collector: FlowCollector<NetworkBase>) = with(collector) {
        emit(execute(returnRawBody = true) {
            // One synchronous call per collection, emitted once as the raw body.
            MyApp.helper.getAstrologyApi()
                .fetchVimshottariPratyantarDasha("Basic $authToken", birthDate, birthTime, birthPlace, data)
                .execute()
        })
    }
}
