package com.ralrazo.astrology.data.network

/**
 * Notifies the current network status to the active `BaseActivity` if it is available.
 *
 * This method retrieves the current connection quality using `NetworkMonitor.checkConnectionQuality()`
 * and sends the value to the active activity implementing the `NetworkListener` interface.
 *
 * If `currentActivity` is null, no notification is sent.
 */
class NetworkStatusNotifier : suspend () -> Unit {
    /**
     * This makes a blocking test request, so run it off the main thread. The cast throws if the
     * current activity does not implement NetworkListener.
     */
    override suspend operator fun invoke() {
        NetworkMonitor.currentActivity?.apply {
            (this as NetworkListener).onMessage(NetworkMonitor.checkConnectionQuality())
        }

    }
}
