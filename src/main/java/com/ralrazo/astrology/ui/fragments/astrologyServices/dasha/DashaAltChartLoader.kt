/*
 * Builds a VimshottariSookshmaDashaFlow request from one person's birth data and feeds whatever it
 * emits to the view model. The extension launches a coroutine that creates the loader and calls
 * load. load fills a query map from the birth lists, the profile's birth place, the device time
 * zone and fixed colour values, then collects the request through a DashaHistoryCollector given
 * the value 4.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.dasha

import com.ralrazo.astrology.data.network.response.LedgerInfoProfile
import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.VimshottariSookshmaDashaFlow
import androidx.lifecycle.viewModelScope
import java.util.TimeZone
import java.util.WeakHashMap
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow

class DashaAltChartLoader(
    private val clientId: String,
    private val sessionId: String,
    private val locale: String,
    private val apiKey: String,
    private val appVersion: String,
    private val birthDate: List<String>,
    private val birthTime: List<String>,
    private val ledgerProfile: LedgerInfoProfile,
    private val listener: DashaViewModel,
) {
    suspend fun load() {
        val queryMap = WeakHashMap<String, Any>()
        // birthDate is indexed as year, month, day and birthTime as hour, minute. Lists shorter
        // than three and two items throw IndexOutOfBoundsException. Example: ["1990", "07", "15"]
        // sends day 15.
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
        val request = VimshottariSookshmaDashaFlow(
            clientId,
            sessionId,
            locale,
            apiKey,
            appVersion,
            data = queryMap,
        )
        // The request serves as the flow's builder block, so it runs only once collect starts.
        val baseChartFlow = flow(request)
        baseChartFlow.collect(
            DashaHistoryCollector(
                this.listener,
                4,
            )
        )
    }
}

// Starts the load in viewModelScope; results reach loadState through DashaHistoryCollector.
fun DashaViewModel.loadDashaAltChart(
    clientId: String,
    sessionId: String,
    locale: String,
    apiKey: String,
    appVersion: String,
    birthDate: List<String>,
    birthTime: List<String>,
    ledgerProfile: LedgerInfoProfile,
) {
    // Each call launches a separate coroutine, so two calls run two loads side by side.
    viewModelScope.launch {
        DashaAltChartLoader(clientId, sessionId, locale, apiKey, appVersion, birthDate, birthTime, ledgerProfile, this@loadDashaAltChart).load()
    }
}
