/*
 * A sticky foreground service that keeps a silent, minimum-priority notification shown. onCreate
 * creates the notification channel on API 26 and up. onStartCommand either posts the notification
 * and goes foreground, or, for a null intent or a stop_Service extra, stops itself. The
 * stopRequested flag links these steps: onDestroy and onTaskRemoved restart the service unless the
 * last command was a stop.
 */
package com.ralrazo.astrology.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ralrazo.astrology.R
import com.ralrazo.astrology.utils.MyApp

class PersistentService : Service() {

    /**
     * Both names derive from the app_name string: for app_name "X" they give
     * "X_Services_ChannelId" and "X Services". MyApp.instance must already exist when the service
     * is constructed.
     */
    private val channelId = MyApp.instance.getString(R.string.app_name) + "_Services_ChannelId"
    private val channelName = MyApp.instance.getString(R.string.app_name) + " Services"
    /**
     * The id is fixed, so each later start replaces the one foreground notification instead of
     * adding a second.
     */
    private val notificationId = 301
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * A stop request sets this flag and each normal start clears it; restartService reads it so a
     * deliberate stop is not undone.
     */
    private var stopRequested = false


    /**
     * Does nothing once a stop was requested. On API 26 and up the restart goes through
     * startForegroundService, otherwise through plain startService.
     */
    fun restartService() {
        if (!stopRequested) {
            val restartServiceIntent = Intent(this, PersistentService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(restartServiceIntent)
            } else {
                startService(restartServiceIntent)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Below API 26 no channel is made and notificationManager stays null; NotificationCompat
        // then ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager =
                MyApp.instance.getSystemService(NOTIFICATION_SERVICE) as NotificationManager


            // Create the NotificationChannel for Android 8.0 (API level 26) and higher
            if (notificationManager!!.getNotificationChannel(channelId) == null) {
                var channel: NotificationChannel? = null
                // The channel is built only when no channel with this id exists yet.
                channel = ServiceStarter.createChannel(channelName, channelId)
                // A silent channel, like the notification itself: no sound and no vibration.
                channel.setSound(null, null)
                channel.enableVibration(false)
                notificationManager?.createNotificationChannel(channel)
            }


        }


    }

    override fun onDestroy() {
        // When a stop was requested this call does nothing, so stopSelf really ends the service.
        restartService()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null // Not used
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Check if it's a stop_Service request
        if (intent != null && !intent.getBooleanExtra("stop_Service", false)) {
            stopRequested = false // Reset for next start/stop cycle
            // Swiping the notification away broadcasts ACTION_NOTIFICATION_DISMISSED to
            // NotificationDismissReceiver through the delete intent set below.
            val dismissIntent = Intent(this, NotificationDismissReceiver::class.java)
            dismissIntent.setAction("ACTION_NOTIFICATION_DISMISSED")
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across starts; apps
            // targeting API 31 and up must pass a mutability flag such as FLAG_IMMUTABLE.
            val swipeDismissPendingIntent = PendingIntent.getBroadcast(
                this, 0,
                dismissIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )


            val builder = NotificationCompat.Builder(this, channelId)
            // Minimum priority and secret visibility keep the notification unobtrusive and off the
            // lock screen.
            builder.setPriority(NotificationCompat.PRIORITY_MIN)
            builder.setSmallIcon(R.mipmap.ic_launcher)
            builder.setColor(ContextCompat.getColor(this, R.color.Primary))
            builder.setContentTitle("RalraZo app is active")
            builder.setCategory(NotificationCompat.CATEGORY_SERVICE)
            builder.setVisibility(NotificationCompat.VISIBILITY_SECRET)
            builder.setSilent(true)
            builder.setOnlyAlertOnce(true)
            builder.setSound(null)
            builder.setVibrate(null)
            // With no content intent and no auto-cancel, tapping the notification leaves it in
            // place.
            builder.setAutoCancel(false)
            builder.setDeleteIntent(swipeDismissPendingIntent)
            // Sets the ongoing flag (bit 2) as well, alongside the ongoing-event flag added after
            // build.
            builder.setOngoing(true)
            notificationBuilder = builder

            var notification: Notification? = null
            if (notificationBuilder != null) {
                notification = notificationBuilder?.build()
            }
            if (notification != null) {
                notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
                // The ongoing flag is set on this exact object before it is posted; on API 26 and
                // up this call fulfils a startForegroundService start.
                startForeground(notificationId, notification)
            }
            // START_STICKY lets the system recreate the service after it is killed. Such a restart
            // can deliver a null intent, which the check above sends down the stop path.
            return START_STICKY
        }

        // Mark that a stop was requested
        stopRequested = true

        // Stop foreground and stop service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // STOP_FOREGROUND_REMOVE drops the notification together with the foreground state;
            // older APIs use the boolean overload for the same effect.
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        // stopSelf leads to onDestroy, where restartService sees stopRequested and returns without
        // restarting.
        stopSelf()
        // START_NOT_STICKY keeps the system from recreating the service after this deliberate
        // stop.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Removing the app's task from recents asks for a new start, unless a stop was requested.
        restartService()
        super.onTaskRemoved(rootIntent)
    }
}
