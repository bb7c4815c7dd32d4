package com.ralrazo.astrology.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralrazo.astrology.R
import com.ralrazo.astrology.ui.activities.orderRequest.OrderRequestActivity
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.NotificationType
import kotlin.jvm.internal.Ref

/**
 * Receives the backend's chat-order pushes. A data message names its NotificationType and order
 * (notificationType, orderId, groupType, callServiceType, name, image, title, message); it is
 * turned into an intent for OrderRequestActivity and handed to the chat order tasks on the main
 * thread: a new order rings through OrderService, and also shows a notification when the app may
 * not draw over other apps; the astrologer's acceptance of the order that this device waits on
 * (MyApp.fcmToken) opens OrderRequestActivity; the other types only show a notification. The tasks
 * skip the order that OrderRequestActivity already shows (MyApp.fcmToken).
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * A new token is stored where the sign-in requests read it.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppHelper.saveToPref(token, "FIREBASE_TOKEN")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        // A message without notificationType is dropped: no intent, task or notification follows.
        val notificationType = data["notificationType"] ?: return
        // A missing orderId or groupType becomes the string "null", not null. The same holds for a
        // missing title or message.
        val orderId = data["orderId"].toString()
        val groupType = data["groupType"].toString()
        // The notification payload's title and body win over the data fields.
        val title = message.notification?.title ?: data["title"].toString()
        // Boxed so the tasks posted below hold the same holders as this method rather than copies
        // of the values.
        val messageRef = Ref.ObjectRef<String>()
        messageRef.element = message.notification?.body ?: data["message"].toString()
        val nameRef = Ref.ObjectRef<String?>()
        nameRef.element = data["name"]
        val imageRef = Ref.ObjectRef<String?>()
        imageRef.element = data["image"]

        val intentRef = Ref.ObjectRef<Intent?>()
        val intent = Intent(this, OrderRequestActivity::class.java)
        intent.putExtra("notificationType", notificationType)
        intent.putExtra("orderId", orderId)
        intent.putExtra("groupType", groupType)
        intent.putExtra("callServiceType", data["callServiceType"])
        intent.putExtra("name", nameRef.element)
        intent.putExtra("image", imageRef.element)
        // An open OrderRequestActivity takes the update through onNewIntent.
        intent.putExtra("orderNotification", true)
        // NEW_TASK is needed to start an activity from a service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intentRef.element = intent

        // onMessageReceived runs off the main thread. The tasks are posted to the main looper and
        // run in posting order.
        val handler = Handler(Looper.getMainLooper())
        if (notificationType == NotificationType.CHAT_ORDER_INITIATED.name) {
            handler.post(ChatOrderServiceTask(orderId, intentRef, this, nameRef, title, imageRef, groupType))
            handler.post(ChatOrderOverlayTask(this, orderId, intentRef, messageRef, 0))
        } else if (notificationType == NotificationType.CHAT_ORDER_ACCEPTED_BY_ASTROLOGER.name && MyApp.fcmToken == orderId) {
            // The order this device waits on (HomeActivityCallback): its screen opens at once, as
            // the home screen's order check (HomeStateCollector) opens it after a reopen.
            startActivity(intent)
        } else {
            handler.post(ChatOrderNotificationTask(orderId, intentRef, this, messageRef, title))
        }
    }

    /**
     * Posts the chat order notification (id 302, the one the order screens look for) on a
     * high-importance channel; tapping it opens intent.
     */
    fun showOrderNotification(intent: Intent, message: String, title: String) {
        // Derived from app_name, e.g. "Astro" gives "Astro_Chat_Order". Changing app_name creates
        // a new channel with default settings.
        val channelId = "${getString(R.string.app_name)}_Chat_Order"
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; older versions use the builder's priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Created once; an existing channel, with any importance the user changed, is left as
            // is.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        "${getString(R.string.app_name)} Chat Order",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
            }
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, every order notification shares one
        // PendingIntent, whose extras become the latest intent's. FLAG_IMMUTABLE is required from
        // API 31.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Builder(this, channelId)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setColor(ContextCompat.getColor(this, R.color.Primary))
            .setContentTitle(title)
            .setContentText(message)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        // The id is fixed, so each new notification replaces the previous one.
        notificationManager.notify(302, builder.build())
    }
}
