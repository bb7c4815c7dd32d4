/*
 * Fetches a horoscope for one sign and date type, pushing each result into the handler's
 * resultFlow.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.horoscope

import com.ralrazo.astrology.data.network.response.custom.ZodiacSignModel
import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.horoscopeSignFlow
import com.ralrazo.astrology.utils.AppHelper

suspend fun horoscopeSignLambda(
    language: String,
    it: ZodiacSignModel,
    date: String,
    viewModel: HoroscopeResultHandler
) {
    val key = AppHelper.getConfigFromPref()?.kundli_key.toString()
    horoscopeSignFlow(
        dateType = date,
        zodiacSign = it.zodiacName,
        apiKey = key,
        language = language
    ).collect {
        // Here it is the emitted result, not the sign parameter, and each emission overwrites the
        // previous value.
        viewModel.resultFlow.value = it
    }
}
