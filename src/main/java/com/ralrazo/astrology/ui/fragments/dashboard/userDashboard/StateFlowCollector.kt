package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import androidx.datastore.core.v
import com.ralrazo.astrology.data.repositories.fragment.DashboardFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

/**
 * Feeds the dashboard repository flow into the given view model.
 */
class StateFlowCollector(
    val viewModel: UserDashboardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Builds the repository flow and hands every emission to the view model.
        flow(DashboardFlow()).collect(v(viewModel, 18))
    }
}
