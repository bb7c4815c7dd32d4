/*
 * Posts the appointment reminder when its broadcast arrives. onReceive fills the
 * NotificationManager cached in KundliViewModel's companion if empty, and makes sure the
 * high-importance "fcm" channel exists on Android 8+. It then builds a notification whose tap
 * opens HomeActivityNew marked as coming from an appointment, and posts it through the cached
 * manager under a fixed id.
 */
package com.ralrazo.astrology.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ralrazo.astrology.R
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.utils.KundliViewModel
import com.ralrazo.astrology.utils.MyApp

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        //obtain the notification manager once
        if (KundliViewModel.Companion.notificationManager == null) {
            // The cached manager is shared across calls; if context is null it stays null and the
            // final notify posts nothing.
            KundliViewModel.Companion.notificationManager =
                context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        }

        //create notification channel for sdk version above or equal oreo (SDK_INT=26)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This lookup goes through MyApp.instance, not context, so it needs the application
            // instance to be set.
            val notificationManager =
                MyApp.instance?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is only created when missing; its id must match the "fcm" given to the
            // builder, or Android 8+ won't show the notification.
            if (notificationManager.getNotificationChannel("fcm") == null) {
                val name = "FCM"
                val importance = NotificationManager.IMPORTANCE_HIGH
                val channel = NotificationChannel("fcm", name, importance)
                notificationManager.createNotificationChannel(channel)
            }
        }

        val localIntent = Intent(context, AlarmReceiver::class.java)
        val pi1: PendingIntent? = PendingIntent.getBroadcast(
            context?.applicationContext,
            0, localIntent, PendingIntent.FLAG_IMMUTABLE
        )

        //notification body click
        val intentBody =
            Intent(context, HomeActivityNew::class.java)
        intentBody.putExtra("FROM_APPOINTMENT_NOTIFICATION", true)
        intentBody.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Request code 0 with FLAG_UPDATE_CURRENT makes later alarms reuse this PendingIntent and
        // refresh its extras. SINGLE_TOP lets an already-top HomeActivityNew receive it via
        // onNewIntent.
        val pi = PendingIntent.getActivity(
            context?.applicationContext,
            0, intentBody,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        //build the notification
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context!!, "fcm")
        // -1 is DEFAULT_ALL, which asks for the default sound, vibration and lights together; the
        // lights default also sets FLAG_SHOW_LIGHTS.
        builder.setDefaults(-1)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setColor(ContextCompat.getColor(context, R.color.gold))
        builder.setContentTitle("Appointment")
        builder.setContentText("Your meeting is about to begin.")
        builder.setContentIntent(pi)
        val s: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
        s.bigText("Your meeting is about to begin.")
        builder.setStyle(s)
        // The notification is dismissed on tap, and the fixed id 123456 means each new alarm
        // replaces the previous reminder instead of stacking.
        builder.setAutoCancel(true)

        //post the notification
        KundliViewModel.Companion.notificationManager
            ?.notify(123456, builder.build())
    }
}
