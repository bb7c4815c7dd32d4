/*
 * Resets primaryFlow, then fetches the charts with the caller's own parameter map and the stored
 * kundli key, collecting through ChartsFlowCollector mode 1.
 */
package com.ralrazo.astrology.ui.fragments.charts

import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.data.network.response.ChartsType
import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.AstrologyServicesRequest
import com.ralrazo.astrology.utils.AppHelper
import kotlinx.coroutines.launch
import java.util.WeakHashMap

// Requests the charts with the configured kundli key and publishes the results to primaryFlow.
fun ChartsViewModel.loadKundliCharts(
    chartTypes: ArrayList<ChartsType>,
    sampleUris: WeakHashMap<String, Any>,
    language: String
) {
    viewModelScope.launch {
        // ChartsCollector kind 0 turns this null into an empty charts list.
        primaryFlow.value = null
        val kundliKey = AppHelper.getConfigFromPref()?.kundli_key.toString()
        AstrologyServicesRequest(chartTypes, kundliKey, language, sampleUris).fetch()
            .collect(ChartsFlowCollector(this@loadKundliCharts, 1))
    }
}
