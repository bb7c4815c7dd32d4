/*
 * Lays items out in a horizontal row that the user cannot scroll, since canScrollHorizontally
 * always answers false.
 */
package tushar.library.helpers.views.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NoScrollLayoutManager protected constructor() : LinearLayoutManager(null, RecyclerView.HORIZONTAL, false) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
