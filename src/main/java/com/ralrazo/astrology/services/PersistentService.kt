package com.ralrazo.astrology.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.appcompat.app.z
import androidx.core.app.NotificationCompat
import androidx.core.app.y
import androidx.core.content.ContextCompat
import com.ralrazo.astrology.R
import com.ralrazo.astrology.utils.MyApp
import com.payu.crashlogger.f

/**
 * Foreground service that keeps a minimum-priority, ongoing notification up and starts itself
 * again when destroyed or when its task is removed, unless a stop was requested.
 */
class PersistentService : Service() {

    private val channelId = MyApp.getInstance().getString(R.string.app_name) + "_Services_ChannelId"
    private val channelName = MyApp.getInstance().getString(R.string.app_name) + " Services"
    private val notificationId = 301
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: y? = null

    /**
     * Set only by a stop request in onStartCommand and cleared by any other start, so
     * restartService can tell a deliberate stop from the system killing the service.
     */
    private var stopRequested = false


    /**
     * Does nothing once a stop was requested. On API 26 and up the restart goes through z.v,
     * otherwise through plain startService.
     */
    fun restartService() {
        if (!stopRequested) {
            val restartServiceIntent = Intent(this, PersistentService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                f.o()
                z.v(this, restartServiceIntent)
            } else {
                f.o()
                startService(restartServiceIntent)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Notification channels exist only from API 26, so below that the manager stays null and
        // nothing is created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager =
                MyApp.getInstance().getSystemService(NOTIFICATION_SERVICE) as NotificationManager


            // Create the NotificationChannel for Android 8.0 (API level 26) and higher
            if (notificationManager!!.getNotificationChannel(channelId) == null) {
                z.h()
                var channel: NotificationChannel? = null
                channel = ServiceStarter.createChannel(channelName, channelId)
                z.C(channel)
                z.D(channel)
                notificationManager?.createNotificationChannel(channel)
            }


        }


    }

    override fun onDestroy() {
        restartService()
        f.o()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null // Not used
    }

    /**
     * A null intent, as on a sticky restart, and a true "stop_Service" extra both fall through to
     * the stop path.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Check if it's a stop_Service request
        if (intent != null && !intent.getBooleanExtra("stop_Service", false)) {
            stopRequested = false // Reset for next start/stop cycle
            val dismissIntent = Intent(this, NotificationDismissReceiver::class.java)
            dismissIntent.setAction("ACTION_NOTIFICATION_DISMISSED")
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every start, so
            // a swipe-dismiss always reaches NotificationDismissReceiver.
            val swipeDismissPendingIntent = PendingIntent.getBroadcast(
                this, 0,
                dismissIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )


            val builder = y(this, channelId)
            builder.k = NotificationCompat.PRIORITY_MIN
            builder.u.icon = R.mipmap.ic_launcher
            builder.q = ContextCompat.getColor(this, R.color.Primary)
            builder.e = y.b("RalraZo app is active")
            builder.o = NotificationCompat.CATEGORY_SERVICE
            builder.r = 0xffffffff.toInt()
            builder.v = true
            builder.c(NotificationCompat.FLAG_ONLY_ALERT_ONCE, true)
            builder.e(null)
            builder.u.vibrate = null
            builder.c(NotificationCompat.FLAG_AUTO_CANCEL, false)
            builder.u.deleteIntent = swipeDismissPendingIntent
            // Sets flag bit 2 as well, alongside the ongoing-event flag added after build.
            builder.c(2, true)
            notificationBuilder = builder

            f.o()
            var notification: Notification? = null
            if (notificationBuilder != null) {
                notification = notificationBuilder?.a()
            }
            if (notification != null) {
                // The ongoing-event flag is added after build, so it is set even if the builder's
                // own flags change.
                notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
                startForeground(notificationId, notification)
            }
            // START_STICKY has the system recreate the service after a kill with a null intent.
            // That lands in the stop branch below.
            return START_STICKY
        }

        // Mark that a stop was requested
        stopRequested = true

        // Stop foreground and stop service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // STOP_FOREGROUND_REMOVE replaces the boolean overload on API 33 and up. Both remove
            // the notification.
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        stopSelf()
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        restartService()
        f.o()
        super.onTaskRemoved(rootIntent)
    }
}
