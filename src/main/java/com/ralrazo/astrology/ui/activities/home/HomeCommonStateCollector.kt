/*
 * Collects stateViewModel's state flow into a HomeStateCollector made with the activity and 3.
 */
package com.ralrazo.astrology.ui.activities.home

class HomeCommonStateCollector(private val activity: HomeActivityNew) {
    suspend fun collectState() {
        val state = activity.stateViewModel.state
        state.collect(HomeStateCollector(activity, 3))
    }
}
