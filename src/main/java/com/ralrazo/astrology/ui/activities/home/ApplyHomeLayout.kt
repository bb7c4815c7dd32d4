/*
 * Shows the home screen's internet status view, passing the constructor's expanded flag as the
 * connection state.
 */
package com.ralrazo.astrology.ui.activities.home

import com.ralrazo.astrology.utils.ViewHelper

class ApplyHomeLayout(private val activity: HomeActivityNew, private val expanded: Boolean) {
    suspend fun root() {
        ViewHelper.showInternetStatus(activity.binding.internetStatusLayout, activity.layoutInflater, isConnected = expanded)
    }
}
