package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli

import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.kundliPredictionFlow
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.LanguageOption
import kotlinx.coroutines.launch

internal suspend fun KundliViewModel.loadKundliPrediction(language: String? = null) {
    // With no stored config, toString() turns the null key into the text "null", and that text is
    // passed on as the key.
    val kundliKey = AppHelper.getConfigFromPref()?.kundli_key.toString()
    // Falls back to Hindi when no language has been chosen
    val langCode = language ?: languageLiveData.value?.value?.languageCode ?: LanguageOption.HINDI.value.languageCode
    // The 9 identifies this prediction load to KundliResultCollector; it must stay distinct from
    // the numbers the sibling loads pass.
    kundliPredictionFlow(kundliKey, langCode, matchParams).collect(KundliResultCollector(this, 9))
}

// Requests the partner's prediction in viewModelScope, in the given language.
fun KundliViewModel.getProfileDetails(language: String) {
    viewModelScope.launch { loadKundliPrediction(language) }
}
