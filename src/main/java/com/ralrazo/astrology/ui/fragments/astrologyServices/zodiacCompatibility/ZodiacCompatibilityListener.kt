package com.ralrazo.astrology.ui.fragments.astrologyServices.zodiacCompatibility

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Added to the result animation once a compatibility report has arrived; when the animation has
 * played, the report and the percentage are shown.
 */
class ZodiacCompatibilityListener(private val fragment: ZodiacCompatibilityFragment) : AnimatorListenerAdapter() {
    /**
     * Only makes the two views visible; nothing here hides them again, so they stay shown
     * afterwards.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.loveMatchResultSv.visibility = View.VISIBLE
        fragment.binding.loveMatchResultPercentTv.visibility = View.VISIBLE
    }
}
