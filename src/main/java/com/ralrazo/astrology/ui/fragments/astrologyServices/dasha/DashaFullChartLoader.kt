/*
 * Loads the ChartRequestFull chart for one person's birth data and sends the emitted values to the
 * view model through a DashaHistoryCollector given 0. Besides the query map, the request gets only
 * the client id, session id and locale. The loader holds no state between calls, and the extension
 * creates a fresh one inside viewModelScope for every request.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.dasha

import com.ralrazo.astrology.data.network.response.LedgerInfoProfile
import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.ChartRequestFull
import androidx.lifecycle.viewModelScope
import java.util.TimeZone
import java.util.WeakHashMap
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class DashaFullChartLoader(
    private val clientId: String,
    private val sessionId: String,
    private val locale: String,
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
        // rawOffset leaves out daylight saving, so a device in a zone at -18000000 ms sends -5.0
        // even while summer time is in effect. The value reflects the device's zone, not the birth
        // place's.
        val offsetInMillis = timeZoneDefault.rawOffset
        val timeZoneOffset = offsetInMillis / (1000 * 60 * 60.0) // Convert offset to hours
        queryMap["tzone"] = timeZoneOffset
        queryMap["planetColor"] = "#44A2FC"
        queryMap["signColor"] = "#EF7331"
        queryMap["lineColor"] = "black"
        val request = ChartRequestFull(
            this.clientId,
            this.sessionId,
            this.locale,
            data = queryMap,
        )
        val baseChartFlow = flow(request)
        baseChartFlow.collect(
            DashaHistoryCollector(
                this.listener,
                0,
            )
        )
    }
}

// Starts the load in viewModelScope; results reach loadState through DashaHistoryCollector.
fun DashaViewModel.loadDashaFullChart(
    clientId: String,
    sessionId: String,
    locale: String,
    birthDate: List<String>,
    birthTime: List<String>,
    ledgerProfile: LedgerInfoProfile,
) {
    // viewModelScope cancels this coroutine when the view model is cleared, which also stops the
    // collection inside load.
    viewModelScope.launch {
        DashaFullChartLoader(clientId, sessionId, locale, birthDate, birthTime, ledgerProfile, this@loadDashaFullChart).load()
    }
}
