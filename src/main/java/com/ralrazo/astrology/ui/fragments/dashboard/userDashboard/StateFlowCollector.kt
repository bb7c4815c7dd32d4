package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import androidx.datastore.core.v
import com.ralrazo.astrology.data.repositories.fragment.DashboardFlow
import kotlinx.coroutines.flow.w

/**
 * Feeds the dashboard repository flow into the given view model.
 */
class StateFlowCollector(
    val viewModel: UserDashboardViewModel
) {
    suspend operator fun invoke() {
        // Builds the repository flow and hands every emission to the view model.
        w(DashboardFlow(2, null)).collect(v(viewModel, 18))
    }
}
