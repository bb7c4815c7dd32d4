package tushar.library.helpers.views.recyclerview

import androidx.recyclerview.widget.L
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p0
import androidx.recyclerview.widget.v0

import com.google.android.material.datepicker.t

import kotlin.math.abs

class SingleScrollLayoutManager protected constructor() : LinearLayoutManager(0) {
    override fun D0(recyclerView: RecyclerView?, position: Int) {
        val smoothScroller: L = t(recyclerView!!.context, 1)
        smoothScroller.a = position
        E0(smoothScroller)
    }

    override fun s0(dy: Int, recycler: p0, state: v0): Int {
        // Deltas larger than half of n are halved, e.g. with n 100 a dy of 80 becomes 40; smaller
        // ones pass unchanged.
        val delta = if (abs(dy) > (n / 2)) {
            dy / 2
        } else {
            dy
        }
        return super.s0(delta, recycler, state)
    }
}
