/*
 * Sends the no-internet event to the current activity through its NetworkListener.
 */
package com.ralrazo.astrology.data.network

import com.ralrazo.astrology.utils.ChatEvent

class NoInternetNotifier : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Nothing is sent when no activity is set, and the activity must implement
        // NetworkListener.
        NetworkMonitor.currentActivity?.apply {
            (this as NetworkListener).onMessage(ChatEvent.NO_INTERNET)
        }

    }
}
