package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli

import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.sadheSatiFlow
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.LanguageOption
import kotlinx.coroutines.launch

internal suspend fun KundliViewModel.loadSadheSati(language: String? = null) {
    // With no stored config, toString() turns the null key into the text "null", which the flow
    // then receives.
    val kundliKey = AppHelper.getConfigFromPref()?.kundli_key.toString()
    // Falls back to Hindi when no language has been chosen
    val langCode = language ?: languageLiveData.value?.value?.languageCode ?: LanguageOption.HINDI.value.languageCode
    // The 13 tags sadhe sati results for KundliResultCollector; the sibling loads use their own
    // numbers, from 8 to 13.
    sadheSatiFlow(kundliKey, langCode, matchParams).collect(KundliResultCollector(this, 13))
}

// Requests the partner's sadhesati status in viewModelScope, in the given language.
fun KundliViewModel.fetchVarna(language: String) {
    viewModelScope.launch { loadSadheSati(language) }
}
