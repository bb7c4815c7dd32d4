/*
 * Linear layout in the given orientation whose smooth scrolls use a scroller from t, given the
 * context and 2, and whose horizontal steps are scaled down.
 */
package tushar.library.helpers.views.recyclerview

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.datepicker.t

class ViewPagerLayoutManager(direction: Int) : LinearLayoutManager(null, direction, false) {

    //Slows down pager scroll speed

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller: LinearSmoothScroller = t(recyclerView!!.context, 2)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    override fun scrollHorizontallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Truncation toward zero turns 10 into 8, and 3 or -3 into 2 or -2; a step of 1 becomes 0.
        return super.scrollHorizontallyBy((dy * 0.8).toInt(), recycler, state)
    }
}
