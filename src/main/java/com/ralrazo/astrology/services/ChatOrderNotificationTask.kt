/*
 * A Runnable that shows an order notification through the given MyFirebaseMessagingService. It
 * reads the intent and the message from shared Ref holders when it runs, not when it is built.
 */
package com.ralrazo.astrology.services

import android.content.Intent
import com.ralrazo.astrology.utils.MyApp
import kotlin.jvm.internal.Ref

class ChatOrderNotificationTask(
    private val orderId: String,
    private val intentRef: Ref.ObjectRef<Intent?>,
    private val service: MyFirebaseMessagingService,
    private val messageRef: Ref.ObjectRef<String>,
    private val title: String
) : Runnable {
    override fun run() {
        // The task acts only when MyApp.fcmToken differs from orderId and an intent has been
        // stored in intentRef.
        if (MyApp.fcmToken != orderId && intentRef.element != null) {
            service.showOrderNotification(intentRef.element!!, messageRef.element.toString(), title)
        }
    }
}
