package com.ralrazo.astrology.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Gets the delete intent of PersistentService's ongoing notification. When the user swipes that
 * notification away, the service is started again, which posts the notification anew, so the
 * astrologer's "online" state stays visible.
 */
class NotificationDismissReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action reaching this receiver is ignored, so only the dismiss restarts the
        // service.
        if (intent.action == "ACTION_NOTIFICATION_DISMISSED") {
            val serviceIntent = Intent(context, PersistentService::class.java)
            // From API 26 a service started from the background must be started as a foreground
            // service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        }
    }
}
