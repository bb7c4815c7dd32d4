/*
 * Loads the ChartRequestDetailed chart for a person's birth data and hands its emitted values to
 * DashaViewModel through a DashaHistoryCollector given the value 2. The view model extension
 * starts the work in viewModelScope. load builds the query map, wraps it with the caller's
 * credentials, locale, time zone name and app version, and suspends while the flow is collected.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.dasha

import com.ralrazo.astrology.data.network.response.LedgerInfoProfile
import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.ChartRequestDetailed
import androidx.lifecycle.viewModelScope
import java.util.TimeZone
import java.util.WeakHashMap
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class DashaDetailedChartLoader(
    private val clientId: String,
    private val sessionId: String,
    private val locale: String,
    private val timeZone: String,
    private val apiKey: String,
    private val appVersion: String,
    private val birthDate: List<String>,
    private val birthTime: List<String>,
    private val ledgerProfile: LedgerInfoProfile,
    private val listener: DashaViewModel,
) {
    suspend fun load() {
        val queryMap = WeakHashMap<String, Any>()
        queryMap["day"] = birthDate[2]
        queryMap["month"] = birthDate[1]
        queryMap["year"] = birthDate[0]
        queryMap["hour"] = birthTime[0]
        queryMap["min"] = birthTime[1]
        queryMap["lat"] = ledgerProfile.birthPlaceLat
        queryMap["lon"] = ledgerProfile.birthPlaceLon
        val timeZoneDefault = TimeZone.getDefault() // Get the default time zone
        val offsetInMillis = timeZoneDefault.rawOffset
        // Dividing by 3600000.0 rather than an Int keeps fractions: a raw offset of 19800000 ms
        // gives 5.5, while integer division would drop it to 5.
        val timeZoneOffset = offsetInMillis / (1000 * 60 * 60.0) // Convert offset to hours
        queryMap["tzone"] = timeZoneOffset
        queryMap["planetColor"] = "#44A2FC"
        queryMap["signColor"] = "#EF7331"
        queryMap["lineColor"] = "black"
        val request = ChartRequestDetailed(
            clientId,
            sessionId,
            locale,
            timeZone,
            apiKey,
            appVersion,
            data = queryMap,
        )
        val baseChartFlow = flow(request)
        // load returns only after the flow finishes, and an exception thrown while it runs
        // propagates out of load into the launched coroutine.
        baseChartFlow.collect(
            DashaHistoryCollector(
                this.listener,
                2,
            )
        )
    }
}

// Starts the load in viewModelScope; results reach loadState through DashaHistoryCollector.
fun DashaViewModel.loadDashaDetailedChart(
    clientId: String,
    sessionId: String,
    locale: String,
    timeZone: String,
    apiKey: String,
    appVersion: String,
    birthDate: List<String>,
    birthTime: List<String>,
    ledgerProfile: LedgerInfoProfile,
) {
    viewModelScope.launch {
        DashaDetailedChartLoader(clientId, sessionId, locale, timeZone, apiKey, appVersion, birthDate, birthTime, ledgerProfile, this@loadDashaDetailedChart).load()
    }
}
