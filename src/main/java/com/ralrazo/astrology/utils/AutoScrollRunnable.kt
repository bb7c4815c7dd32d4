/*
 * Moves a ViewPager one page forward each time it runs and reposts itself on
 * ViewHelper.scrollHandler every 6 seconds, so it keeps cycling until that handler's callbacks are
 * removed.
 */
package com.ralrazo.astrology.utils

import androidx.viewpager.widget.ViewPager
import com.ralrazo.astrology.ui.adapters.SliderAdapter
import kotlin.jvm.internal.Ref

class AutoScrollRunnable(
    private val viewPager: ViewPager,
    private val pageIndex: Ref.IntRef
) : Runnable {

    override fun run() {
        val pages = viewPager.adapter?.let {
            (it as SliderAdapter).count
        } ?: 0

        // The post-increment reads and then advances the shared counter, so with 3 pages it shows
        // 0, 1, 2, 0.
        val page = pageIndex.element++ % pages

        // Move to the next page, wrapping around at the end
        viewPager.setCurrentItem(page, true)

        ViewHelper.scrollHandler?.postDelayed(this, 6000L)
    }
}
