package tushar.library.helpers.views.recyclerview

import androidx.recyclerview.widget.L
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p0
import androidx.recyclerview.widget.v0

import com.google.android.material.datepicker.t

class ViewPagerLayoutManager(direction: Int) : LinearLayoutManager(direction) {

    //Slows down pager scroll speed

    override fun D0(
        recyclerView: RecyclerView?,
        position: Int
    ) {
        // Assumes a non-null RecyclerView; a null one throws here.
        val smoothScroller: L = t(recyclerView!!.context, 2)
        smoothScroller.a = position
        E0(smoothScroller)
    }

    override fun s0(dy: Int, recycler: p0, state: v0): Int {
        // Scales every scroll delta to 80 percent, truncating toward zero, so a dy of 1 becomes 0
        // and single-pixel moves are dropped.
        return super.s0((dy * 0.8).toInt(), recycler, state)
    }
}
