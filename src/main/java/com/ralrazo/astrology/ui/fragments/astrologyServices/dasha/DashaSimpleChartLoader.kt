/*
 * Loads the ChartRequestSimple chart from birth date, time and place and hands its output to
 * DashaViewModel through a DashaHistoryCollector given 3. The extension launches a coroutine in
 * viewModelScope that builds the loader and calls load. load assembles the query map, adds client
 * id, session id, locale and API key, and collects the request as a flow until it ends.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.dasha

import com.ralrazo.astrology.data.network.response.LedgerInfoProfile
import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.ChartRequestSimple
import androidx.lifecycle.viewModelScope
import java.util.TimeZone
import java.util.WeakHashMap
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class DashaSimpleChartLoader(
    private val clientId: String,
    private val sessionId: String,
    private val locale: String,
    private val apiKey: String,
    private val birthDate: List<String>,
    private val birthTime: List<String>,
    private val ledgerProfile: LedgerInfoProfile,
    private val listener: DashaViewModel,
) {
    suspend fun load() {
        val queryMap = WeakHashMap<String, Any>()
        // The lists are read by position: birthDate holds year, month, day at indices 0, 1, 2, so
        // ["2001", "12", "03"] sends year 2001, month 12, day 03.
        queryMap["day"] = birthDate[2]
        queryMap["month"] = birthDate[1]
        queryMap["year"] = birthDate[0]
        queryMap["hour"] = birthTime[0]
        queryMap["min"] = birthTime[1]
        queryMap["lat"] = ledgerProfile.birthPlaceLat
        queryMap["lon"] = ledgerProfile.birthPlaceLon
        val timeZoneDefault = TimeZone.getDefault() // Get the default time zone
        val offsetInMillis = timeZoneDefault.rawOffset
        val timeZoneOffset = offsetInMillis / (1000 * 60 * 60.0) // Convert offset to hours
        queryMap["tzone"] = timeZoneOffset
        queryMap["planetColor"] = "#44A2FC"
        queryMap["signColor"] = "#EF7331"
        queryMap["lineColor"] = "black"
        val request = ChartRequestSimple(
            clientId,
            sessionId,
            locale,
            apiKey,
            data = queryMap,
        )
        // Nothing is requested until collect runs the request as the flow body, and the values it
        // emits reach the collector in emission order.
        val baseChartFlow = flow(request)
        baseChartFlow.collect(
            DashaHistoryCollector(
                this.listener,
                3,
            )
        )
    }
}

// Starts the load in viewModelScope; results reach loadState through DashaHistoryCollector.
fun DashaViewModel.loadDashaSimpleChart(
    clientId: String,
    sessionId: String,
    locale: String,
    apiKey: String,
    birthDate: List<String>,
    birthTime: List<String>,
    ledgerProfile: LedgerInfoProfile,
) {
    viewModelScope.launch {
        DashaSimpleChartLoader(clientId, sessionId, locale, apiKey, birthDate, birthTime, ledgerProfile, this@loadDashaSimpleChart).load()
    }
}
