/*
 * Fetches the basic panchang for the user's kundliParams and routes every emission to handleResult
 * tagged KUNDLI_BASIC_PANCHANG. The extension starts it in viewModelScope, so it is cancelled when
 * the view model is cleared.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli

import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.basicPanchangKundliFlow
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.LanguageOption
import kotlinx.coroutines.launch

suspend fun kundliFetchLambda0(viewModel: KundliViewModel) {
    // A missing config or key becomes the text "null" through Kotlin's nullable toString, and that
    // text is sent as the key.
    val key = AppHelper.getConfigFromPref()?.kundli_key.toString()
    val languageCode = viewModel.languageLiveData.value?.value?.languageCode ?: LanguageOption.HINDI.value.languageCode

    basicPanchangKundliFlow(
        apiKey = key, language = languageCode,viewModel.kundliParams
    ).collect { viewModel.handleResult(AstroServices.KUNDLI_BASIC_PANCHANG, it) }
}

// Requests the user's basic panchang in viewModelScope.
fun KundliViewModel.fetchPrimaryUserDetailsFromMatch() {
    viewModelScope.launch { kundliFetchLambda0(this@fetchPrimaryUserDetailsFromMatch) }
}
