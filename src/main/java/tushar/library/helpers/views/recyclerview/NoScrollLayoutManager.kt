package tushar.library.helpers.views.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollLayoutManager protected constructor() : LinearLayoutManager(0) {
    /**
     * Always false, so this manager never scrolls its axis.
     */
    override fun g(): Boolean {
        return false
    }
}
