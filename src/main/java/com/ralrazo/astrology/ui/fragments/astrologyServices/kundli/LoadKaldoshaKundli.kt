package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli

import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.kaldoshaKundliFlow
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.LanguageOption
import kotlinx.coroutines.launch

internal suspend fun KundliViewModel.loadKaldoshaKundli(language: String? = null) {
    // With no stored config, toString() turns the null key into the text "null", and that text is
    // what the flow receives.
    val kundliKey = AppHelper.getConfigFromPref()?.kundli_key.toString()
    // Falls back to Hindi when no language has been chosen
    val langCode = language ?: languageLiveData.value?.value?.languageCode ?: LanguageOption.HINDI.value.languageCode
    // The 8 tags this load's results in KundliResultCollector; each sibling load passes its own
    // number, from 8 to 13.
    kaldoshaKundliFlow(kundliKey, langCode, matchParams).collect(KundliResultCollector(this, 8))
}

// Requests the partner's kalsarpa dosha in viewModelScope, in the given language.
fun KundliViewModel.fetchMaitri(language: String) {
    viewModelScope.launch { loadKaldoshaKundli(language) }
}
