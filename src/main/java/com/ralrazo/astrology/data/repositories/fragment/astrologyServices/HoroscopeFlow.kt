package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.utils.AppHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.TimeZone
import kotlinx.coroutines.flow.flow

/**
 * Wraps one horoscope request; unlike the others it sends no extra header map and shows no
 * raw-body flag.
 */
class HoroscopeFlow(
    private val birthDate: String,
    private val birthTime: String,
    private val authToken: String,
    private val language: String
) : suspend (FlowCollector<NetworkBase>) -> Unit {
    override suspend operator fun invoke(emit: FlowCollector<NetworkBase>) = emit.emit(
        execute {
            AppHelper.getAstrologyApi().fetchHoroscope(
                birthDate,
                birthTime,
                "Basic $authToken",
                language,
                // Device time zone offset in hours
                (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 60 * 1000.0)).toFloat()
            )
        }
    )
}

/**
 * The horoscope of one sign for one period ("daily", "weekly", ...) as a cold flow.
 */
fun horoscopeSignFlow(dateType: String, zodiacSign: String, apiKey: String, language: String): Flow<NetworkBase> =
    flow(HoroscopeFlow(dateType, zodiacSign, apiKey, language))
