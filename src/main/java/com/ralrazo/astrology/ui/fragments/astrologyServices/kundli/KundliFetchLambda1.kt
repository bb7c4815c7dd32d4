/*
 * Fetches kalsarpa dosha for kundliParams and tags results KUNDLI_KALDOSHA. The launcher always
 * passes a language, so the default null only matters for direct callers.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli

import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.kaldoshaKundliFlow
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.LanguageOption
import kotlinx.coroutines.launch

suspend fun kundliFetchLambda1(viewModel: KundliViewModel, language: String? = null) {
    val key = AppHelper.getConfigFromPref()?.kundli_key.toString()
    // Language precedence is the explicit argument, then the view model's selected language, then
    // Hindi; for example, a null argument with no selection gives Hindi's code.
    val languageCode = language ?: viewModel.languageLiveData.value?.value?.languageCode ?: LanguageOption.HINDI.value.languageCode

    kaldoshaKundliFlow(
        apiKey = key, language = languageCode,viewModel.kundliParams
    ).collect { viewModel.handleResult(AstroServices.KUNDLI_KALDOSHA, it) }
}

// Requests the user's kalsarpa dosha in viewModelScope, in the given language.
fun KundliViewModel.fetchLagnaMakingPlanet(language: String) {
    viewModelScope.launch { kundliFetchLambda1(this@fetchLagnaMakingPlanet, language) }
}
