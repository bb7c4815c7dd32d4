package com.google.android.material.datepicker

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * The smooth scroller of the tushar layout managers, chosen by kind: 1 (SingleScrollLayoutManager)
 * lands the target item at the start, 2 (ViewPagerLayoutManager) also scrolls at a quarter of the
 * default speed, so pages glide instead of jumping.
 */
class t(context: Context, private val kind: Int) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        val speed = super.calculateSpeedPerPixel(displayMetrics)
        // The value is time per pixel, so multiplying it by 4 makes kind 2 scroll four times
        // slower.
        return if (kind == 2) speed * 4 else speed
    }
}
