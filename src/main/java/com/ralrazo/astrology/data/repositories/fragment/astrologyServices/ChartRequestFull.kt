/*
 * Sends one fetchVimshottariAntarDasha request with the birth date and time each time it runs as a
 * flow body, and emits the result. The class implements a suspend function over FlowCollector,
 * which is what lets it be used that way.
 */
package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.utils.MyApp
import kotlinx.coroutines.flow.FlowCollector
import java.util.WeakHashMap

class ChartRequestFull(
    private val authToken: String,
    private val birthDate: String,
    private val birthTime: String,
    private val data: WeakHashMap<String, Any>
) : suspend (FlowCollector<NetworkBase>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NetworkBase>) = with(collector) {
        // authToken follows "Basic " unchanged, so it must already hold the encoded credentials.
        emit(execute(returnRawBody = true) {
            MyApp.helper.getAstrologyApi()
                .fetchVimshottariAntarDasha("Basic $authToken", birthDate, birthTime, data)
                .execute()
        })
    }
}
