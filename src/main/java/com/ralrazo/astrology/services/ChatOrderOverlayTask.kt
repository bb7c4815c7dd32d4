/*
 * A Runnable that falls back to a "Chat Order request" notification when the app lacks overlay
 * permission. It reads the intent and the message from shared Ref holders at run time.
 */
package com.ralrazo.astrology.services

import android.content.Intent
import android.provider.Settings
import com.ralrazo.astrology.utils.MyApp
import kotlin.jvm.internal.Ref

class ChatOrderOverlayTask(
    private val service: MyFirebaseMessagingService,
    private val orderId: String,
    private val intentRef: Ref.ObjectRef<Intent?>,
    private val messageRef: Ref.ObjectRef<String>,
    private val type: Int
) : Runnable {
    override fun run() {
        // Both values of type run the same check.
        if (!Settings.canDrawOverlays(service)) {
            // The guard matches the other chat-order tasks: the task is skipped when
            // MyApp.fcmToken equals orderId or when no intent is set.
            if (MyApp.fcmToken != orderId && intentRef.element != null) {
                service.showOrderNotification(intentRef.element!!, messageRef.element.toString(), "Chat Order request")
            }
        }
    }
}
