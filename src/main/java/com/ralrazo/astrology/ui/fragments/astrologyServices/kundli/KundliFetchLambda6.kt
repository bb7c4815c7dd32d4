package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli

import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.sadheSatiFlow
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.LanguageOption

suspend fun kundliFetchLambda6(viewModel: KundliViewModel) {
    // A missing config or key becomes the text "null" through toString. The language falls back to
    // Hindi when unset.
    val key = AppHelper.getConfigFromPref()?.kundli_key.toString()
    val languageCode = viewModel.languageState.value?.value?.languageCode ?: LanguageOption.HINDI.value.languageCode

    // Suspends until completion; every emission is tagged as sadesati for routing in the view
    // model.
    sadheSatiFlow(
        apiKey = key, language = languageCode,viewModel.headers
    ).collect { viewModel.handleResult(AstroServices.KUNDLI_SADESATI, it) }
}
