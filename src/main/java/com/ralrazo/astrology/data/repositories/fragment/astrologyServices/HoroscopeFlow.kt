package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.NetworkCoroutines
import com.ralrazo.astrology.utils.AppHelper
import kotlinx.coroutines.flow.FlowCollector
import java.util.TimeZone

/**
 * Wraps one horoscope request; unlike the others it sends no extra header map and shows no
 * progress indicator.
 */
class HoroscopeFlow(
    private val birthDate: String,
    private val birthTime: String,
    private val authToken: String,
    private val language: String
) {
    suspend operator fun invoke(emit: FlowCollector<NetworkBase>) = emit.emit(
        NetworkCoroutines.execute {
            AppHelper.getAstrologyApi().fetchHoroscope(
                birthDate,
                birthTime,
                "Basic $authToken",
                language,
                // Device time zone offset in hours
                (TimeZone.getDefault().rawOffset / (60 * 60 * 1000.0)).toFloat()
            )
        }
    )
}
