/*
 * Horizontal list layout that also watches touches as an item touch listener and stops its own
 * horizontal scrolling while a sideways swipe is under way. onInterceptTouchEvent records where a
 * gesture starts, marks swiping on the first move that is mostly horizontal, and clears it on up,
 * cancel or the next down. Every branch returns false, so touches are never taken from the
 * children.
 */
package tushar.library.helpers.views.recyclerview

import android.view.MotionEvent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class SingleItemSwipeLayoutManager protected constructor() : LinearLayoutManager(null, RecyclerView.HORIZONTAL, false), RecyclerView.OnItemTouchListener {
    private var startX = 0f
    private var startY = 0f
    /**
     * Set by touch handling and read by both scrolling overrides.
     */
    private var swiping = false

    override fun onInterceptTouchEvent(rv: RecyclerView, ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                swiping = false
                false
            }

            MotionEvent.ACTION_MOVE -> {
                if (!swiping) {
                    val dx = ev.x - startX
                    val dy = ev.y - startY
                    // A move of dx 30 and dy 10 starts a swipe, but dx 15, or dx 30 with dy 40,
                    // does not; once swiping, later moves skip this check.
                    if (abs(dx) > abs(dy) && abs(dx) > 20) {
                        // Horizontal swipe detected
                        swiping = true
                        // Returns false so the touch is not intercepted; the flag only stops
                        // scrolling through canScrollHorizontally and scrollHorizontallyBy.
                        return false
                    }
                }
                false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                swiping = false
                false
            }

            else -> false
        }
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        TODO("Not yet implemented")
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        TODO("Not yet implemented")
    }

    override fun canScrollHorizontally(): Boolean {
        // Block scrolling while a horizontal swipe is in progress
        return !swiping && super.canScrollHorizontally()
    }

    override fun scrollHorizontallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Reporting 0 tells RecyclerView that none of the distance was consumed.
        return if (swiping) 0 else super.scrollHorizontallyBy(dy, recycler, state)
    }
}
