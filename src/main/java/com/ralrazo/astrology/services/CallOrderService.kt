/*
 * Keeps a call running as a foreground service. Each start ensures a low-importance channel named
 * after the app exists on Android 8+. It then promotes the service with a silent, ongoing,
 * local-only notification and asks to be restarted if killed.
 */
package com.ralrazo.astrology.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ralrazo.astrology.R
import com.ralrazo.astrology.utils.MyApp

class CallOrderService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //create notification channel for sdk version above or equal oreo (SDK_INT=26)
        val channelId = "${MyApp.instance!!.getString(R.string.app_name)}_Call_Order"
        val channelName = "${MyApp.instance!!.getString(R.string.app_name)} Call Order"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = MyApp.instance!!.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only when missing, since the app cannot change a channel's
            // importance after creation.
            val notificationChannel = notificationManager.getNotificationChannel(channelId)
            if (notificationChannel == null) {
                val importance = NotificationManager.IMPORTANCE_LOW //Set the importance level
                val notificationChannel1 = NotificationChannel(channelId, channelName, importance)
                notificationChannel1.lightColor = Color.GREEN
                notificationChannel1.enableVibration(true)
                notificationManager.createNotificationChannel(notificationChannel1)
            }
        }

        //build the notification
        val builder = NotificationCompat.Builder(this, channelId)
        // Priority only matters below Android 8; above that, the channel's low importance governs.
        // Sound and vibration are nulled to keep it silent.
        builder.setPriority(NotificationCompat.PRIORITY_LOW)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setColor(ContextCompat.getColor(this,R.color.Primary))
            .setContentTitle("Call in progress...")
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setLocalOnly(true)
            .setSound(null)
            .setVibrate(null)
            .setAutoCancel(false)
            .setOngoing(true)
        // Every start reuses id 201, so it updates one notification rather than adding more.
        startForeground(201, builder.build())

        // START_STICKY has the system recreate the service after a kill, possibly with a null
        // intent, which this method never reads.
        return START_STICKY
    }


}
