/*
 * Emits one fetchVimshottariMajorDasha result, built from only the birth date and the extra data,
 * each time it runs as a flow body.
 */
package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.utils.MyApp
import kotlinx.coroutines.flow.FlowCollector
import java.util.WeakHashMap

class ChartRequestPartial(
    private val authToken: String,
    private val birthDate: String,
    private val data: WeakHashMap<String, Any>
) : suspend (FlowCollector<NetworkBase>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NetworkBase>) = with(collector) {
        emit(execute(returnRawBody = true) {
            // data is passed on as given; being a WeakHashMap, it can lose entries whose keys are
            // no longer strongly referenced elsewhere.
            MyApp.helper.getAstrologyApi().fetchVimshottariMajorDasha("Basic $authToken", birthDate, data).execute()
        })
    }
}
