/*
 * Fetches the basic panchang for the partner's matchParams rather than kundliParams. It calls the
 * same flow as kundliFetchLambda0, but tags results KUNDLI_BIRTH, so handleResult receives the two
 * under different tags.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli

import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.basicPanchangKundliFlow
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.LanguageOption
import kotlinx.coroutines.launch

suspend fun kundliFetchLambda7(viewModel: KundliViewModel) {
    val key = AppHelper.getConfigFromPref()?.kundli_key.toString()
    // The language comes only from languageLiveData and falls back to Hindi's code.
    val languageCode = viewModel.languageLiveData.value?.value?.languageCode ?: LanguageOption.HINDI.value.languageCode

    basicPanchangKundliFlow(
        apiKey = key, language = languageCode,viewModel.matchParams
    ).collect { viewModel.handleResult(AstroServices.KUNDLI_BIRTH, it) }
}

// Requests the partner's basic panchang in viewModelScope.
fun KundliViewModel.fetchMatchDetailsFromMatch() {
    viewModelScope.launch { kundliFetchLambda7(this@fetchMatchDetailsFromMatch) }
}
