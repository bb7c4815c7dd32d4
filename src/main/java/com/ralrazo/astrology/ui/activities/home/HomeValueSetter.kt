/*
 * When root runs, the given ChatEvent is stored in the activity's userViewModel userData holder.
 */
package com.ralrazo.astrology.ui.activities.home

import com.ralrazo.astrology.utils.ChatEvent

class HomeValueSetter(private val activity: HomeActivityNew, private val userData: ChatEvent) {
    suspend fun root() {
        userData.toString()
        activity.userViewModel.userData.value = userData
    }
}
