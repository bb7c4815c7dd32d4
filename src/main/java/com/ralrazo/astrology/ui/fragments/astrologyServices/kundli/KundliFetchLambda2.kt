/*
 * Fetches the kundli prediction for kundliParams, forwarding each emission to handleResult as
 * KUNDLI_PREDICTION inside a coroutine launched in viewModelScope.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli

import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.kundliPredictionFlow
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.LanguageOption
import kotlinx.coroutines.launch

suspend fun kundliFetchLambda2(viewModel: KundliViewModel, language: String? = null) {
    val key = AppHelper.getConfigFromPref()?.kundli_key.toString()
    val languageCode = language ?: viewModel.languageLiveData.value?.value?.languageCode ?: LanguageOption.HINDI.value.languageCode

    // collect suspends until the flow completes, so the launched coroutine stays active for the
    // whole request, and each result reaches handleResult in emission order.
    kundliPredictionFlow(
        apiKey = key, language = languageCode,viewModel.kundliParams
    ).collect { viewModel.handleResult(AstroServices.KUNDLI_PREDICTION, it) }
}

// Requests the user's prediction in viewModelScope, in the given language.
fun KundliViewModel.getKundliDeatils(language: String) {
    viewModelScope.launch { kundliFetchLambda2(this@getKundliDeatils, language) }
}
