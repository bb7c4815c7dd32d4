/*
 * Fetches pitri dosha for kundliParams and forwards each emission to handleResult tagged
 * KUNDLI_PITRI_DOSH. fetchTimeType launches it in viewModelScope with a language that takes
 * priority over the view model's.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli

import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.pitriDoshaFlow
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.LanguageOption
import kotlinx.coroutines.launch

suspend fun kundliFetchLambda5(viewModel: KundliViewModel, language: String? = null) {
    val key = AppHelper.getConfigFromPref()?.kundli_key.toString()
    val languageCode = language ?: viewModel.languageLiveData.value?.value?.languageCode ?: LanguageOption.HINDI.value.languageCode

    // These arguments bind by position, so pitriDoshaFlow's parameter order decides which value is
    // the key and which the language.
    pitriDoshaFlow(
        key, languageCode, viewModel.kundliParams
    ).collect { viewModel.handleResult(AstroServices.KUNDLI_PITRI_DOSH, it) }
}

// Requests the user's pitri dosha in viewModelScope, in the given language.
fun KundliViewModel.fetchTimeType(language: String) {
    viewModelScope.launch { kundliFetchLambda5(this@fetchTimeType, language) }
}
