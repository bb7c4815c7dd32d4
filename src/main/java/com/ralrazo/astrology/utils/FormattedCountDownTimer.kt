/*
 * Counts down totalTime with a tick every second. Each tick reports elapsed and remaining time as
 * HH:MM:SS strings, and reports the elapsed string again whenever the elapsed whole seconds are a
 * multiple of ten. onFinish only forwards to the finish callback.
 */
package com.ralrazo.astrology.utils

import android.os.CountDownTimer

class FormattedCountDownTimer(
    private val totalTime: Long,
    private val onTickCallback: (String, String) -> Unit,
    private val onIntervalTick: (String) -> Unit,
    private val onFinishCallback: () -> Unit
) : CountDownTimer(totalTime, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // For example, totalTime 3,725,000 ms with 3,600,000 ms left gives 125 s elapsed, shown as
        // "00:02:05", and 3,600 s remaining, shown as "01:00:00"; seconds are truncated, not
        // rounded.
        val elapsedTime = totalTime - millisUntilFinished

        val elapsedSeconds = elapsedTime / 1000
        val elapsedMinutes = elapsedSeconds / 60
        val elapsedHours = elapsedMinutes / 60
        val elapsedMinutesRemainder = elapsedMinutes % 60
        val elapsedSecondsRemainder = elapsedSeconds % 60

        val remainingSeconds = millisUntilFinished / 1000
        val remainingMinutes = remainingSeconds / 60
        val remainingHours = remainingMinutes / 60
        val remainingMinutesRemainder = remainingMinutes % 60
        val remainingSecondsRemainder = remainingSeconds % 60

        val elapsedFormatted = String.format(
            "%02d:%02d:%02d",
            elapsedHours,
            elapsedMinutesRemainder,
            elapsedSecondsRemainder
        )

        val remainingFormatted = String.format(
            "%02d:%02d:%02d",
            remainingHours,
            remainingMinutesRemainder,
            remainingSecondsRemainder
        )

        onTickCallback(elapsedFormatted, remainingFormatted)

        if (elapsedTime / 1000 % 10 == 0L) {
            onIntervalTick(elapsedFormatted)
        }
    }

    override fun onFinish() {
        onFinishCallback()
    }

}
