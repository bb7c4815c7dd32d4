/*
 * Loads the ChartRequestPartial chart, which receives only the client id and session id with the
 * query map, and routes every emitted value into DashaViewModel via a DashaHistoryCollector given
 * 1. The extension launches the loader in viewModelScope, and load builds the map, creates the
 * request and collects it before returning.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.dasha

import com.ralrazo.astrology.data.network.response.LedgerInfoProfile
import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.ChartRequestPartial
import androidx.lifecycle.viewModelScope
import java.util.TimeZone
import java.util.WeakHashMap
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class DashaPartialChartLoader(
    private val clientId: String,
    private val sessionId: String,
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
        // birthTime[0] is the hour and birthTime[1] the minute, so ["14", "05"] sends hour 14 and
        // min 05. A list with fewer than two items throws IndexOutOfBoundsException.
        queryMap["hour"] = birthTime[0]
        queryMap["min"] = birthTime[1]
        queryMap["lat"] = ledgerProfile.birthPlaceLat
        queryMap["lon"] = ledgerProfile.birthPlaceLon
        val timeZoneDefault = TimeZone.getDefault() // Get the default time zone
        val offsetInMillis = timeZoneDefault.rawOffset
        val timeZoneOffset = offsetInMillis / (1000 * 60 * 60.0) // Convert offset to hours
        queryMap["tzone"] = timeZoneOffset
        // These colour values are fixed strings, identical to those sent by the other dasha chart
        // loaders, and go out with every request.
        queryMap["planetColor"] = "#44A2FC"
        queryMap["signColor"] = "#EF7331"
        queryMap["lineColor"] = "black"
        val request = ChartRequestPartial(
            this.clientId,
            this.sessionId,
            data = queryMap,
        )
        val baseChartFlow = flow(request)
        baseChartFlow.collect(
            DashaHistoryCollector(
                this.listener,
                1,
            )
        )
    }
}

// Starts the load in viewModelScope; results reach loadState through DashaHistoryCollector.
fun DashaViewModel.loadDashaPartialChart(
    clientId: String,
    sessionId: String,
    birthDate: List<String>,
    birthTime: List<String>,
    ledgerProfile: LedgerInfoProfile,
) {
    viewModelScope.launch {
        DashaPartialChartLoader(clientId, sessionId, birthDate, birthTime, ledgerProfile, this@loadDashaPartialChart).load()
    }
}
