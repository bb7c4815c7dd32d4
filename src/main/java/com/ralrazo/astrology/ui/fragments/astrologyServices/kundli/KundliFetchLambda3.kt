/*
 * Fetches manglik dosha for kundliParams and reports results as KUNDLI_MANGLIK_DOSH. fetchLagna
 * launches it with an explicit language that overrides the view model's.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli

import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.manglikDoshaFlow
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.LanguageOption
import kotlinx.coroutines.launch

suspend fun kundliFetchLambda3(viewModel: KundliViewModel, language: String? = null) {
    val key = AppHelper.getConfigFromPref()?.kundli_key.toString()
    // With no argument and no language selected in languageLiveData, the Hindi option's code is
    // used.
    val languageCode = language ?: viewModel.languageLiveData.value?.value?.languageCode ?: LanguageOption.HINDI.value.languageCode

    manglikDoshaFlow(
        apiKey = key, language = languageCode,viewModel.kundliParams
    ).collect { viewModel.handleResult(AstroServices.KUNDLI_MANGLIK_DOSH, it) }
}

// Requests the user's manglik dosha in viewModelScope, in the given language.
fun KundliViewModel.fetchLagna(language: String) {
    // this@fetchLagna passes the receiver view model, not the coroutine scope.
    viewModelScope.launch { kundliFetchLambda3(this@fetchLagna, language) }
}
