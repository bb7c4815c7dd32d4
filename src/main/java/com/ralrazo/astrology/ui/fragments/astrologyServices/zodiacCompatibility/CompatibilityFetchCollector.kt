package com.ralrazo.astrology.ui.fragments.astrologyServices.zodiacCompatibility

import com.ralrazo.astrology.data.network.NetworkBase
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.data.repositories.fragment.astrologyServices.zodiacCompatibilityFlow
import com.ralrazo.astrology.utils.AppHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CompatibilityFetchCollector(
    private val firstSign: String,
    private val secondSign: String,
    private val birthDate: String,
    private val viewModel: ZodiacCompatibilityViewModel
): FlowCollector<NetworkBase> {
    suspend fun fetch() {
        // A missing config or key is not rejected: a null kundli_key becomes the text "null"
        // through toString and is sent as the key.
        val key = AppHelper.getConfigFromPref()?.kundli_key.toString()
        val source: Flow<NetworkBase> = zodiacCompatibilityFlow(secondSign, birthDate, key, firstSign)
        // Collecting with this object routes every emitted value through emit below, so the view
        // model sees each state in order until the flow completes.
        source.collect(this@CompatibilityFetchCollector)
    }

    // Every value of the request flow is published to the view model.
    override suspend fun emit(value: NetworkBase) {
        viewModel.state.value = value
    }
}

// Requests the compatibility of two signs by name; every state of the request reaches state.
fun ZodiacCompatibilityViewModel.fetchZodiacCompatibility(language: String, firstSign: String, secondSign: String) {
    viewModelScope.launch {
        CompatibilityFetchCollector(language, firstSign, secondSign, this@fetchZodiacCompatibility).fetch()
    }
}
