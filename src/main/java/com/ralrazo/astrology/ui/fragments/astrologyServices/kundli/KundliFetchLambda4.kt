/*
 * Fetches the user's personal details for kundliParams and tags results KUNDLI_PERSONAL_DETAIL.
 * Unlike the pitri or sadhesati fetches, it takes no language argument; it reads only the view
 * model's choice and defaults to Hindi.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli

import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.personalDetailFlow
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.LanguageOption
import kotlinx.coroutines.launch

suspend fun kundliFetchLambda4(viewModel: KundliViewModel) {
    // A missing config or key is sent as the text "null".
    val key = AppHelper.getConfigFromPref()?.kundli_key.toString()
    val languageCode = viewModel.languageLiveData.value?.value?.languageCode ?: LanguageOption.HINDI.value.languageCode

    personalDetailFlow(
        apiKey = key, language = languageCode,viewModel.kundliParams
    ).collect { viewModel.handleResult(AstroServices.KUNDLI_PERSONAL_DETAIL, it) }
}

// Requests the user's personal details in viewModelScope.
fun KundliViewModel.fetchPrimaryUserDetails() {
    viewModelScope.launch { kundliFetchLambda4(this@fetchPrimaryUserDetails) }
}
