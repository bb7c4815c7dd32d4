/*
 * After half a second, opens the free chat destination in the host activity, marks it as shown,
 * and makes the fragment host container visible.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import android.view.View
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import kotlinx.coroutines.delay

class FreeChatDelayAction(
    val fragment: UserDashboardFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The fragment may be detached, or the activity finishing, by the time the 500 ms delay
        // ends, so all checks run after the delay.
        delay(500)
        if (fragment.isAdded && !(fragment.context as HomeActivityNew).isDestroyed && !(fragment.context as HomeActivityNew).isFinishing) {
            val homeActivity = fragment.context as HomeActivityNew
            homeActivity.freeChatShown = true
            homeActivity.navController.navigate(
                ResourceIds.freeChatFragment,
                null,
                null
            )
            com.payu.gpay.utils.b.hide(homeActivity.binding.navHostViewpagerContentMain)
            homeActivity.binding.navHostFragmentContentMain.visibility = View.VISIBLE
        }
    }
}
