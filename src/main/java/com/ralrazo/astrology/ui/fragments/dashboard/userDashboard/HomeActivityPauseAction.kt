/*
 * Forwards the pause event to the host activity's onLifecycleEvent, and only while the fragment is
 * added, because activity is null otherwise.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import com.ralrazo.astrology.ui.activities.home.HomeActivityNew

class HomeActivityPauseAction(
    val fragment: UserDashboardFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (fragment.isAdded) {
            val homeActivity = fragment.activity as HomeActivityNew
            homeActivity.onLifecycleEvent()
        }
    }
}
