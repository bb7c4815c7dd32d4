package com.ralrazo.astrology.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.utils.ChatEvent
import com.ralrazo.astrology.utils.CoroutineObject
import com.ralrazo.astrology.utils.MyApp
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Object for monitoring network connectivity and quality.
 * Provides methods for checking internet access, network quality, and handling network changes.
 */
object NetworkMonitor {

    private val connectivityManager =
        MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkCallback = NetworkStateCallback()

    private val registered = AtomicBoolean(false)
    @JvmField
    var currentActivity: BaseActivity? = null
    @JvmField
    var offline = true


    /**
     * Assesses the quality of the current network connection.
     *
     * This method measures the time taken by a small test request
     * and categorizes the connection into predefined quality levels.
     *
     * @return An instance of [ChatEvent], indicating the connection's quality:
     * - [ChatEvent.STRONG]: Ping is between 1ms and 500ms.
     * - [ChatEvent.MEDIUM]: Ping is between 501ms and 1000ms.
     * - [ChatEvent.WEAK]: Ping is above 1000ms or below 1ms.
     * - [ChatEvent.NO_INTERNET]: The test request failed.
     */
    fun checkConnectionQuality(): ChatEvent {
        // A new client is built on every call. The 10-second timeouts bound how long one probe can
        // block.
        val client = OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()

        val mirror = System.getProperty("network.ping.url", "https://www.google.com/images/branding/googlelogo/1x/googlelogo_color_272x92dp.png")
        val request = Request.Builder()
            .url(mirror)
            .header("Cache-Control", "no-cache")
            .build()

        try {
            // The call runs synchronously and blocks the calling thread until it responds or times
            // out.
            client.newCall(request).execute().use { response ->
                val ping = response.receivedResponseAtMillis - response.sentRequestAtMillis
                // Ping is the milliseconds between the sent and received timestamps. For example,
                // 320 ms gives STRONG.
                return when {
                    ping in 1..500 -> {
                        // This writes onto a shared enum value, so every holder of STRONG sees the
                        // latest measured ping.
                        ChatEvent.STRONG.value.ping = ping
                        ChatEvent.STRONG
                    }
                    // A ping of 500 is caught by the first branch, so this range effectively
                    // starts at 501. A ping of 0 or less falls through to WEAK.
                    ping in 500..1000 -> {
                        ChatEvent.MEDIUM.value.ping = ping
                        ChatEvent.MEDIUM
                    }
                    else -> {
                        ChatEvent.WEAK.value.ping = ping
                        ChatEvent.WEAK // Slow or unmeasurable ping
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, including a timeout, is reported as NO_INTERNET rather than thrown.
            return ChatEvent.NO_INTERNET
        }
    }


    fun startMonitoring() {
        // compareAndSet registers the callback at most once per process, and nothing here resets
        // the flag.
        if (registered.compareAndSet(false, true)) {
            // Register callbacks to handle network availability changes
            connectivityManager.registerDefaultNetworkCallback(networkCallback)

            //Check the current status of connectivity and update if needed
            val network = connectivityManager.activeNetwork
            val currentStatus = if (network == null) {
                false
            } else {
                connectivityManager
                    .getNetworkCapabilities(network)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            }

            // MyApp.isFirstLaunch holds the last known connectivity state here. The listener is
            // told only when the state differs.
            if (MyApp.isFirstLaunch != currentStatus) {
                currentActivity?.apply {
                    (this as NetworkListener).onNetworkChanged(currentStatus)
                }
            }

            // Store the current connectivity status
            MyApp.isFirstLaunch = currentStatus

            // If offline, mark as offline and exit
            if (!currentStatus) {
                offline = true
                return
            }
            offline = false

            // Proceed to check network quality
            CoroutineObject.io {
                // The quality probe blocks, so it runs on the IO dispatcher.
                currentActivity?.apply {
                    (this as NetworkListener).onMessage(checkConnectionQuality())
                }
            }
        }
    }

    /**
     * Determines if the device currently has an active internet connection.
     * This is our definition of connectivity:
     * 1) there is an active network connection, and
     * 2) it that connection external to this network (has NET_CAPABILITY_INTERNET.)
     *
     * The connection quality is checked as well; if that check fails, there is no connection.
     *
     * @return true for a connection to the wider internet.
     */
    suspend fun checkInternetAccess(): Boolean {
        // Fetch the current active network and the status of active internet capability
        val network: Network? = connectivityManager.activeNetwork
        // This relies on the internet capability alone. The probe below decides the final result.
        val currentStatus: Boolean  = if (network == null) {
            false
        } else {
            connectivityManager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }

        // Run a blocking check for the network quality
        MyApp.cacheMode = checkConnectionQuality()
        // The probe runs on every call, and its result reaches the activity before the capability
        // result is considered.
        currentActivity?.apply {
            (this as NetworkListener).onMessage(MyApp.cacheMode)
        }

        // The quality check failed, so report no connection
        if (MyApp.cacheMode == ChatEvent.NO_INTERNET) {
            // Only a change from true to false notifies, so repeated failures do not notify again.
            if (MyApp.isFirstLaunch) {
                MyApp.isFirstLaunch = false
                currentActivity?.apply {
                    (this as NetworkListener).onNetworkChanged(false)
                }
            }
            // This returns false even when the capability check reported internet.
            return false
        }

        // Check if the stored state matches the current network status
        if (MyApp.isFirstLaunch != currentStatus) {
            // Update the stored state and notify the active activity
            MyApp.isFirstLaunch  = currentStatus
            currentActivity?.apply {
                (this as NetworkListener).onNetworkChanged(currentStatus)
            }
        }

        // Return the current network status
        return currentStatus
    }
}
