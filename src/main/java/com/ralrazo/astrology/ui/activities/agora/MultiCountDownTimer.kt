/*
 * Counts down in one-second ticks, writes the remaining time into one screen's timer text and
 * reacts when the time runs out. The kind value chooses the screen. Kind 0 drives an
 * AgoraActivity: it shows minutes and seconds and calls onTimerFinished. Kinds 1 to 3 drive two
 * OTP bottom sheets and an OTP fragment: they show seconds only and pop the screen off the back
 * stack. On each tick the timer checks that its screen is still alive and cancels itself if not.
 */
package com.ralrazo.astrology.ui.activities.agora

import android.os.CountDownTimer
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ralrazo.astrology.ui.dialogs.authentication.SendOtpBottomSheet
import com.ralrazo.astrology.ui.dialogs.authentication.VerifyOtpBottomSheet
import com.ralrazo.astrology.ui.fragments.authentication.verifyOtp.VerifyOtpNewFragment

// One timer class shared by several screens; idleTickA selects which target it drives.
class MultiCountDownTimer : CountDownTimer {
    /**
     * Each tick and the finish step cast this to the type that idleTickA implies, so a target of
     * the wrong type throws ClassCastException.
     */
    val target: Any
    val idleTickA: Int

    private fun tickIdleA(value: Long) {
    }

    private fun tickIdleB(value: Long) {
    }

    private fun tickIdleC(value: Long) {
    }

    override fun onTick(it: Long) {
        when (idleTickA) {
            0 -> {
                if (!(target as AgoraActivity).isFinishing) {
                    // Example: 75300 ms left gives 75 s, shown as 01:15. The text is also kept in
                    // statusNote.
                    val seconds = it / 1000
                    target.statusNote = String.format("%02d:%02d", seconds / 60, seconds % 60)
                    target.binding!!.timerText.text = target.statusNote
                } else cancel()
            }
            1 -> {
                if ((target as SendOtpBottomSheet).isAdded) {
                    // Example: 9400 ms left truncates to 9 and is shown as 09. Values of 10 and
                    // above are shown without padding.
                    val i = (it / 1000).toInt()
                    if (i >= 10) target.binding.textView2.setText(i.toString())
                        else target.binding.textView2.setText("0$i")
                } else cancel()
            }
            2 -> {
                if ((target as VerifyOtpBottomSheet).isAdded) {
                    val i = (it / 1000).toInt()
                    if (i >= 10) target.binding.textView2.setText(i.toString())
                    else target.binding.textView2.setText("0$i")
                } else cancel()
            }
            3 -> {
                if ((target as VerifyOtpNewFragment).isAdded) {
                    val i = (it / 1000).toInt()
                    if (i >= 10) target.binding!!.titleText.setText(i.toString())
                     else target.binding!!.titleText.setText("0$i")
                } else cancel()
            }
        }

    }

    override fun onFinish() {
        when(idleTickA) {
            0 -> AgoraActivity.onTimerFinished(target as AgoraActivity)
            1 -> NavHostFragment.findNavController(target as SendOtpBottomSheet).popBackStack()
            2 -> NavHostFragment.findNavController(target as VerifyOtpBottomSheet).popBackStack()
            3 -> NavHostFragment.findNavController(target as VerifyOtpNewFragment).popBackStack()
            // Kinds 4 and up were the PayU UPI and OTP assist timers, merged here by the release
            // build; PayU is served as a stand-in and nothing here builds them.
            else -> {}
        }
    }

    /**
     * This constructor sets a fixed 99-second countdown with one-second ticks and stores the
     * fragment as the target.
     */
    constructor(host: Fragment, kind: Int) : super(99000L, 1000L) {
        idleTickA = kind; target = host
    }

    /**
     * The caller picks the total duration in milliseconds, and ticks stay at one second.
     */
    constructor(target: Any, delay: Long, idleTicks: Int) : super(delay, 1000L) {
        idleTickA = idleTicks;this.target = target
    }



}
