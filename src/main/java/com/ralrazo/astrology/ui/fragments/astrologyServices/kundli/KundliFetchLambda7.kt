package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli

import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.basicPanchangKundliFlow
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.LanguageOption

suspend fun kundliFetchLambda7(viewModel: KundliViewModel) {
    val key = AppHelper.getConfigFromPref()?.kundli_key.toString()
    val languageCode = viewModel.languageState.value?.value?.languageCode ?: LanguageOption.HINDI.value.languageCode

    // Same flow as the basic panchang fetch, but it sends extraHeaders instead of headers and tags
    // results as birth, so both kinds of result stay apart.
    basicPanchangKundliFlow(
        apiKey = key, language = languageCode,viewModel.extraHeaders
    ).collect { viewModel.handleResult(AstroServices.KUNDLI_BIRTH, it) }
}
