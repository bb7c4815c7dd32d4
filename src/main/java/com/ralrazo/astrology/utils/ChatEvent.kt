package com.ralrazo.astrology.utils

import com.ralrazo.astrology.ColorResourceIds
import com.ralrazo.astrology.data.network.response.custom.InternetConnectionModel

/**
 * What NetworkMonitor and the chat socket report to the current activity (NetworkListener.onMessage).
 *
 * NO_INTERNET, WEAK, MEDIUM and STRONG are the connection qualities: each carries one shared
 * InternetConnectionModel whose ping NetworkMonitor overwrites with the latest measurement, and
 * whose colours are colour resource ids for the status badge. AppointmentEnded and JoinedChatRoom
 * are chat-room events; their value is the NO_INTERNET model's, which nothing reads for them.
 * Java callers read the qualities as ChatEvent.NO_INTERNET and so on, through the static fields
 * of the companion.
 */
sealed class ChatEvent(val value: InternetConnectionModel) {

    /**
     * Quality is not a data class, so qualities compare by identity. Match against the companion
     * constants, never against new instances.
     */
    class Quality(value: InternetConnectionModel) : ChatEvent(value)

    /**
     * A data class, so two events for the same appointment id compare equal.
     */
    data class AppointmentEnded(val appointmentId: Int) : ChatEvent(NO_INTERNET.value)

    object JoinedChatRoom : ChatEvent(NO_INTERNET.value)

    companion object {
        /**
         * Every quality starts with ping 0. Each model is a single shared instance, so a ping
         * written to it is seen by every holder of that constant.
         */
        @JvmField
        val NO_INTERNET: ChatEvent = Quality(
            InternetConnectionModel("No Internet", ColorResourceIds.red, ColorResourceIds.red_light, 0)
        )
        @JvmField
        val WEAK: ChatEvent = Quality(
            InternetConnectionModel("Weak", ColorResourceIds.orange, ColorResourceIds.orange_light, 0)
        )
        @JvmField
        val MEDIUM: ChatEvent = Quality(
            InternetConnectionModel("Medium", ColorResourceIds.yellow, ColorResourceIds.yellow_light, 0)
        )
        @JvmField
        val STRONG: ChatEvent = Quality(
            InternetConnectionModel("Strong", ColorResourceIds.green, ColorResourceIds.green_light, 0)
        )
    }
}
