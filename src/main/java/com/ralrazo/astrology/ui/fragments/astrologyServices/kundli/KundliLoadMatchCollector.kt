package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli

import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.personalDetailFlow
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.LanguageOption
import kotlinx.coroutines.launch

internal suspend fun KundliViewModel.runKundliLoadMatchCollector() {
    // With no stored config, toString() turns the null key into the text "null", and that text is
    // sent as the key.
    val kundliKey = AppHelper.getConfigFromPref()?.kundli_key.toString()
    // Falls back to Hindi when no language has been chosen
    val langCode = languageLiveData.value?.value?.languageCode ?: LanguageOption.HINDI.value.languageCode
    // The 11 identifies personal detail results to KundliResultCollector; it must stay distinct
    // from the numbers the sibling loads pass.
    personalDetailFlow(kundliKey, langCode, matchParams).collect(KundliResultCollector(this, 11))
}

// Requests the partner's personal details in viewModelScope.
fun KundliViewModel.fetchMatchDetails() {
    viewModelScope.launch { runKundliLoadMatchCollector() }
}
