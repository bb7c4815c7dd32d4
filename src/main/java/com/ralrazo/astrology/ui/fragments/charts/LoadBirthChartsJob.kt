/*
 * Runs in viewModelScope. It first resets primaryFlow, then turns the split birth date and time
 * plus the profile's coordinates into a request parameter map. It fetches through
 * AstrologyServicesRequest and collects the results with ChartsFlowCollector mode 0. Each call
 * launches a separate coroutine, and earlier loads are not cancelled.
 */
package com.ralrazo.astrology.ui.fragments.charts

import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.data.network.response.ChartsType
import com.ralrazo.astrology.data.network.response.LedgerInfoProfile
import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.AstrologyServicesRequest
import kotlinx.coroutines.launch
import java.util.TimeZone
import java.util.WeakHashMap

// Requests the charts for the profile's birth data and publishes the results to primaryFlow.
fun ChartsViewModel.loadBirthCharts(
    kundliKey: String,
    chartTypes: ArrayList<ChartsType>,
    language: String,
    birthDateParts: List<String>,
    birthTimeParts: List<String>,
    profile: LedgerInfoProfile
) {
    viewModelScope.launch {
        // The reset reaches ChartsCollector kind 0 as null, which empties the charts list before
        // the new results arrive.
        primaryFlow.value = null
        // tzone uses rawOffset, which excludes daylight saving. For example, a +05:30 zone gives
        // 19,800,000 / 3,600,000 = 5.5.
        val params = WeakHashMap<String, Any>()
        params.apply {
            // Assumes year-month-day order. Fewer than three parts throws inside the coroutine.
            put("day", birthDateParts[2])
            put("month", birthDateParts[1])
            put("year", birthDateParts[0])
            put("hour", birthTimeParts[0])
            put("min", birthTimeParts[1])
            put("lat", profile.birthPlaceLat)
            put("lon", profile.birthPlaceLon)
            // device time zone offset in hours
            put("tzone",
                (TimeZone.getDefault().rawOffset).toDouble() / (60 * 1000 * 60).toDouble())
            put("planetColor", "#44A2FC")
            put("signColor", "#EF7331")
            put("lineColor", "black")
        }

        // The returned flow is collected in this coroutine until it completes.
        AstrologyServicesRequest(chartTypes, kundliKey, language, params).fetch()
            .collect(ChartsFlowCollector(this@loadBirthCharts, 0))
    }
}
