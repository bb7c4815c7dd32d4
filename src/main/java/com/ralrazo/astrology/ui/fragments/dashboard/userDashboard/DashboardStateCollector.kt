/*
 * Collects the user view model's dashboard flow and passes each emitted value to a
 * HomeDataCollector built from the fragment and its four adapters.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import com.ralrazo.astrology.ui.adapters.CategoryAdapter
import com.ralrazo.astrology.ui.adapters.MultiViewAdapter
import com.ralrazo.astrology.ui.adapters.ServicesAdapter

class DashboardStateCollector(
    val fragment: UserDashboardFragment,
    val adapter: CategoryAdapter,
    val listAdapter: ServicesAdapter,
    val pagerAdapter: MultiViewAdapter,
    val dateAdapter: com.afollestad.date.adapters.b
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled, so the caller's
     * scope decides how long updates keep arriving.
     */
    suspend operator fun invoke() {
        fragment.userViewModel.dashboardStateFlow
            .collect(
                HomeDataCollector(
                    fragment,
                    adapter,
                    listAdapter,
                    pagerAdapter,
                    dateAdapter
                )
            )
    }
}
