package com.ralrazo.astrology.ui.dialogs

import androidx.datastore.core.v
import com.ralrazo.astrology.data.repositories.fragment.RecommendedAstroFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

/**
 * Loads the recommended professionals (RecommendedAstroFlow) into the view model's state (v kind 4).
 */
class FetchProfessionalsCoroutine(private val viewModel: ProfessionalViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes, so invoke returns only after every emitted
        // value has reached the view model.
        flow(RecommendedAstroFlow()).collect(v(viewModel, 4))
    }
}
