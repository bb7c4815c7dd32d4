/*
 * A Runnable that starts OrderService with a CHAT_ORDER_INITIATED request carrying the order id,
 * name, title, image and group type. Name and image come from Ref holders read when the task runs,
 * so they may be filled in after the task is constructed.
 */
package com.ralrazo.astrology.services

import android.content.Intent
import android.os.Build
import com.ralrazo.astrology.utils.MyApp
import kotlin.jvm.internal.Ref

class ChatOrderServiceTask(
    private val orderId: String,
    private val intentRef: Ref.ObjectRef<Intent?>,
    private val service: MyFirebaseMessagingService,
    private val nameRef: Ref.ObjectRef<String?>,
    private val title: String,
    private val imageRef: Ref.ObjectRef<String?>,
    private val groupType: String
) : Runnable {
    override fun run() {
        // The intent ref is only a gate here; its Intent is not forwarded, and a fresh Intent is
        // built for OrderService.
        if (MyApp.fcmToken != orderId && intentRef.element != null) {
            val order = Intent(service, OrderService::class.java)
            order.putExtra("notificationType", "CHAT_ORDER_INITIATED")
            order.putExtra("orderId", orderId)
            // Name and image may be null, in which case null string extras are put.
            order.putExtra("name", nameRef.element)
            order.putExtra("title", title)
            order.putExtra("image", imageRef.element)
            order.putExtra("groupType", groupType)
            // On API 26 and up the service is started as a foreground service, otherwise through
            // plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A service started this way is expected by the platform to call startForeground
                // soon after it starts.
                service.startForegroundService(order)
            } else {
                service.startService(order)
            }
        }
    }
}
