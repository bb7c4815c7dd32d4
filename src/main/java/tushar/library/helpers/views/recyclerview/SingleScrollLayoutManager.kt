/*
 * Horizontal list layout that damps large scroll steps and starts smooth scrolls with a scroller
 * obtained from t, given the context and 1.
 */
package tushar.library.helpers.views.recyclerview

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.datepicker.t

import kotlin.math.abs

class SingleScrollLayoutManager protected constructor() : LinearLayoutManager(null, RecyclerView.HORIZONTAL, false) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        val smoothScroller: LinearSmoothScroller = t(recyclerView!!.context, 1)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    override fun scrollHorizontallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Deltas larger than half of the width are halved, e.g. with width 100 a dy of 80 becomes 40; smaller
        // ones pass unchanged.
        val delta = if (abs(dy) > (width / 2)) {
            // Integer division truncates toward zero, so -81 becomes -40; a step equal to half the
            // width, such as 50 at width 100, is not halved.
            dy / 2
        } else {
            dy
        }
        return super.scrollHorizontallyBy(delta, recycler, state)
    }
}
