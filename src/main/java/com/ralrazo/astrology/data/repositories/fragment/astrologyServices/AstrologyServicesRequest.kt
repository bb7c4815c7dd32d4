/*
 * Runs astrologyChartsFlow once per chart type as parallel async children that share one token,
 * birth data and params, then emits a single list of results in the same order as chartTypes.
 */
package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.response.ChartsType
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

class AstrologyServicesRequest(
    private val chartTypes: ArrayList<ChartsType>,
    private val authToken: String,
    private val birthData: String,
    private val params: WeakHashMap<String, Any>
) {
    fun fetch() = flow {
        // Requests all chart types in parallel and emits the collected results once
        emit(coroutineScope {
            // If any child throws, coroutineScope cancels the others and the flow ends with that
            // exception without emitting anything.
            chartTypes.map {
                async { astrologyChartsFlow(authToken, birthData, it, params) }
            }.run { if (this.isEmpty()) emptyList() else this.awaitAll() }
        })
    }
}
