/*
 * Emits one fetchVimshottariPranDasha result, built from birth date, time, coordinates and
 * timezone. The class implements a suspend function over FlowCollector, so an instance can serve
 * as a flow body, and each collection sends its own request.
 */
package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.utils.MyApp
import kotlinx.coroutines.flow.FlowCollector
import java.util.WeakHashMap

class ChartRequestDetailed(
    private val authToken: String,
    private val birthDate: String,
    private val birthTime: String,
    private val latitude: String,
    private val longitude: String,
    private val timezone: String,
    private val data: WeakHashMap<String, Any>
) : suspend (FlowCollector<NetworkBase>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NetworkBase>) = with(collector) {
        emit(execute(returnRawBody = true) {
            // All five strings are passed by position, so their order must match the API method's
            // parameters; swapping two of them still compiles.
            MyApp.helper.getAstrologyApi()
                .fetchVimshottariPranDasha(
                    "Basic $authToken", birthDate, birthTime, latitude,
                    longitude, timezone, data
                )
                .execute()
        })
    }
}
