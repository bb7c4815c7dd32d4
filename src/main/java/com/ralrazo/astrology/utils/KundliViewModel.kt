package com.ralrazo.astrology.utils

import android.app.NotificationManager

/**
 * Holds the NotificationManager that AlarmReceiver looks up on its first alarm and posts the
 * appointment reminders through afterwards.
 */
class KundliViewModel {
    companion object {
        /**
         * Null until AlarmReceiver sets it; held for the whole process, not tied to any screen.
         */
        var notificationManager: NotificationManager? = null
    }
}
