/*
 * Collects orderViewModel's state into a HomeStateCollector made with the activity and 2.
 */
package com.ralrazo.astrology.ui.activities.home

class HomeStateCollector2(private val activity: HomeActivityNew) {
    suspend fun collectState() {
        activity.orderViewModel.state.collect(HomeStateCollector(activity, 2))
    }
}
