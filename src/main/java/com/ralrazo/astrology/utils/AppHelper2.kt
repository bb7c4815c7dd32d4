/*
 * Groups static helpers that screens and Java callers share. formatDate rewrites a date string
 * from one fixed pattern into another, chosen by a number. playDefaultRingtone loops the default
 * ringtone through one shared MediaPlayer. validateMinLength marks short text fields, and vibrate
 * plays a repeating waveform. The fields hold shared state: preferences must be assigned before
 * playDefaultRingtone runs, mediaPlayer keeps the player of the latest ringtone call, and vibrator
 * keeps the vibrator of the latest vibrate call.
 */
package com.ralrazo.astrology.utils

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object AppHelper2 {
    /**
     * playDefaultRingtone reads this with a non-null assertion, so it has to be set first or that
     * call throws.
     */
    @JvmField
    var preferences: SharedPreferences? = null

    /**
     * Points to the looping player made by the latest playDefaultRingtone call; it keeps playing
     * until something stops or releases it.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    /**
     * Each vibrate call overwrites this with the vibrator it used; on API 31 and above that is the
     * VibratorManager's default vibrator.
     */
    @JvmField
    var vibrator: Vibrator? = null
    /**
     * Reformats inputDate through an input and output pattern pair picked by formatIndex; for
     * example, index 1 turns "14:30:00" into "02:30 PM" in an English locale. Null or empty input
     * gives an empty string, and so does a ParseException, which is printed rather than thrown.
     */
    @JvmStatic
    fun formatDate(formatIndex: Int, inputDate: String?): String {
        var outputDate: String
        // Returned unchanged when the input is null or empty or when parsing throws.
        outputDate = ""
        if (inputDate != null && inputDate.isNotEmpty()) {
            // New formatter instances are built on every call, so no formatter is shared between
            // callers.
            var inputDateFormat: SimpleDateFormat? = null
            var outputDateFormat: SimpleDateFormat? = null
            try {
                // Indexes 1 and 12 turn a 24-hour time, with or without seconds, into 12-hour
                // form. Indexes 2 and 3 keep date and time in 12-hour form. Indexes 4, 6, 7 and 11
                // keep only the date in another layout. Indexes 8, 9 and 10 return only the day,
                // month or year of a dd-MM-yyyy string.
                when (formatIndex) {
                    1 -> {
                        inputDateFormat = SimpleDateFormat("HH:mm:ss")
                        outputDateFormat = SimpleDateFormat("hh:mm a") // AM/PM
                    }

                    2 -> {
                        inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        outputDateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a") // AM/PM
                    }

                    3 -> {
                        inputDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                        outputDateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a") // AM/PM
                    }

                    4 -> {
                        inputDateFormat = SimpleDateFormat("yyyy-MM-dd")
                        outputDateFormat = SimpleDateFormat("dd-MM-yyyy")
                    }

                    5 -> {
                        inputDateFormat = SimpleDateFormat("YYYY-MM-DD HH:mm:ss")
                        outputDateFormat = SimpleDateFormat("hh:mm a") // AM/PM
                    }

                    6 -> {
                        inputDateFormat = SimpleDateFormat("yyyy-MM-dd")
                        // MMM prints the month's short name in the default locale.
                        outputDateFormat = SimpleDateFormat("dd-MMM-yyyy")
                    }

                    7 -> {
                        inputDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm")
                        outputDateFormat = SimpleDateFormat("dd-MM-yyyy")
                    }

                    8 -> {
                        inputDateFormat = SimpleDateFormat("dd-MM-yyyy")
                        outputDateFormat = SimpleDateFormat("dd")
                    }

                    9 -> {
                        inputDateFormat = SimpleDateFormat("dd-MM-yyyy")
                        outputDateFormat = SimpleDateFormat("MM")
                    }

                    10 -> {
                        inputDateFormat = SimpleDateFormat("dd-MM-yyyy")
                        outputDateFormat = SimpleDateFormat("yyyy")
                    }

                    11 -> {
                        inputDateFormat = SimpleDateFormat("dd-MM-yyyy")
                        outputDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    }

                    12 -> {
                        inputDateFormat = SimpleDateFormat("HH:mm")
                        outputDateFormat = SimpleDateFormat("hh:mm a") // AM/PM
                    }

                    else -> {}
                }
                // Only the output formatter gets its zone set here; the input formatter already
                // uses the default zone, so the wall-clock time passes through unshifted.
                val tz = TimeZone.getDefault()
                if (outputDateFormat != null) {
                    outputDateFormat.timeZone = tz
                }
                // Parsing is lenient by default, so an out-of-range field such as month 13 rolls
                // into the next year instead of failing, and text after the matched pattern is
                // ignored.
                val date: Date?  = inputDateFormat?.parse(inputDate)
                outputDate = outputDateFormat?.format(date).toString()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return outputDate
    }

    /**
     * When the stored USER_ROLE is "4", it first raises the ring stream to its maximum. With
     * notification policy access, it also sets the interruption filter to let all notifications
     * through. Then, for every role, it starts the default ringtone looping asynchronously. A
     * missing USER_ROLE reads as "5", which skips the volume step. Exceptions inside either try
     * block go to Crashlytics and are not rethrown.
     */
    @JvmStatic
    fun playDefaultRingtone(context: Context?) {
        val role = preferences!!.getString("USER_ROLE", "5") as String
        if (role == "4") {
            val notificationManager =
                context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val audioManager =
                context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // setInterruptionFilter needs notification policy access, so without it only the
            // volume is changed.
            if (notificationManager.isNotificationPolicyAccessGranted) {
                try {
                    notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
                    // Set the ring volume to maximum
                    audioManager.setStreamVolume(
                        AudioManager.STREAM_RING,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_RING),
                        0
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                try {
                    // Set the ring volume to maximum
                    audioManager.setStreamVolume(
                        AudioManager.STREAM_RING,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_RING),
                        0
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)

                }
            }
        }

        try {
            // DEFAULT_RINGTONE_URI follows whichever ringtone is set as the device default when it
            // is played.
            val ringtoneUri = Settings.System.DEFAULT_RINGTONE_URI
            // Each call releases any earlier player before replacing mediaPlayer with a new instance.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            if (ringtoneUri != null) {
                mediaPlayer!!.setDataSource(context!!, ringtoneUri)
                // Audio attributes take effect only when set before preparation, so they come
                // ahead of prepareAsync.
                mediaPlayer!!.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .build()
                )
                // prepareAsync returns at once, and playback starts from this listener only when
                // preparation finishes.
                mediaPlayer!!.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp: MediaPlayer -> mp.start() })
                // Looping keeps the ringtone repeating until the player is stopped or released,
                // for example by the next call of this method.
                mediaPlayer!!.isLooping = true
                mediaPlayer!!.prepareAsync()
            }
         } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)

        }
    }

    /**
     * Trims the text and requires at least 3 characters; "  ab " trims to "ab" (length 2) and
     * fails. On failure the field shows "Enter valid " plus the attribute as its error and false
     * is returned; otherwise the error is cleared and true is returned.
     */
    fun validateMinLength(editText: TextView, attribute: String): Boolean {
        return if (editText.text.toString().trim().length < 3) {
            editText.error = "Enter valid $attribute"
            false
        } else {
            editText.error = null
            true
        }
    }


    /**
     * Timings in milliseconds alternate off and on, starting with off: 0 off, 500 on, 700 off,
     * 1000 on, 300 off, 10 on.
     */
    val VIBRATION_PATTERN: LongArray = longArrayOf(0, 500, 700, 1000, 300, 10)
    /**
     * Plays VIBRATION_PATTERN with repeat index 5, so after one full pass the waveform keeps
     * looping from its last entry until the vibrator is cancelled. It uses VibrationEffect from
     * API 26 and the long-array call below that, and stores the vibrator used in the shared field.
     */
    @JvmStatic
    fun vibrate(mContext: Context) {
        // On API 31 and above the default vibrator of the VibratorManager runs the same waveform.
        vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (Build.VERSION.SDK_INT >= 31) {
            // The vibrator fetched above is replaced here by the manager's default one.
            val vibratorManager =
                mContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
            vibrator!!.vibrate(VibrationEffect.createWaveform(VIBRATION_PATTERN, 5))
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator!!.vibrate(
                    VibrationEffect.createWaveform(
                        VIBRATION_PATTERN,
                        5
                    )
                )
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                //deprecated in API 26
                vibrator!!.vibrate(VIBRATION_PATTERN, 5)
            }
        }
    }
}

/**
 * The top-level form of AppHelper2.formatDate.
 */
fun formatDate(formatIndex: Int, inputDate: String?): String = AppHelper2.formatDate(formatIndex, inputDate)
