package com.ralrazo.astrology.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ralrazo.astrology.R
import com.ralrazo.astrology.ui.activities.orderRequest.OrderRequestActivity
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.MyApp

/**
 * The chat-order counterpart of CallOrderService: a foreground service that rings for an incoming
 * chat order. It shows the incoming-order notification (id 302) with OrderRequestActivity as its
 * full-screen intent, starts the ringtone and the vibration, and opens the order screen directly
 * when the app may draw over other apps. OrderRequestActivity and the home screen stop the ringing
 * and this service once the order is shown.
 */
class OrderService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The channel is created only when it is missing. A channel that already exists keeps the
        // importance it was created with, even if IMPORTANCE_HIGH changes here.
        val channelId = "${MyApp.instance.getString(R.string.app_name)}_Chat_Order"
        val channelName = "${MyApp.instance.getString(R.string.app_name)} Chat Order"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.getNotificationChannel(channelId) == null) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }

        // The order screen gets the extras that FCM put on this service's intent.
        val orderIntent = Intent(this, OrderRequestActivity::class.java)
        intent?.extras?.let { orderIntent.putExtras(it) }
        // NEW_TASK is required to start an activity from a service. SINGLE_TOP hands the new
        // extras to an order screen already on top rather than stacking a second one.
        orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Request code 0 and FLAG_UPDATE_CURRENT mean each new order overwrites the extras of the
        // one pending intent. The notification then opens the latest order only.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, orderIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(this, channelId)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setColor(ContextCompat.getColor(this, R.color.Primary))
            .setContentTitle(intent?.getStringExtra("title") ?: "Chat Order request")
            .setContentText(intent?.getStringExtra("name"))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setContentIntent(pendingIntent)
            .setFullScreenIntent(pendingIntent, true)
            .setOngoing(true)
        // A service started with startForegroundService must call this in time, so it comes before
        // the ringing starts. The fixed id 302 makes a new order replace the notification shown.
        startForeground(302, builder.build())

        AppHelper2.playDefaultRingtone(this)
        AppHelper2.vibrate(this)
        // Without the overlay permission the screen is not started from here, and the full-screen
        // intent of the notification is the only way in.
        if (Settings.canDrawOverlays(this)) {
            startActivity(orderIntent)
        }

        // A killed ringing service is not restarted: the order has a two-minute timeout anyway.
        return START_NOT_STICKY
    }
}
