package com.ralrazo.astrology.ui.fragments.astroListing

import com.ralrazo.astrology.data.network.response.AstroListResponseData

// Compares two list items either by ledger id or by full equality.
class AstroListItemComparator(private val mode: Int) : (Any?, Any?) -> Boolean {
    companion object {
        /**
         * Identity check for diffing: two items are the same row when their ledger ids match.
         */
        val byLedgerId = AstroListItemComparator(0) // same ledger id
        /**
         * Content check: uses data-class equality across all fields.
         */
        val byEquality = AstroListItemComparator(1) // equal objects
    }

    /**
     * Both modes throw if either argument is not an AstroListResponseData.
     */
    override fun invoke(oldObj: Any?, newObj: Any?): Boolean {
        when (mode) {
            0 -> {
                val old = oldObj as AstroListResponseData
                val new = newObj as AstroListResponseData
                return old.ledgerId == new.ledgerId
            }
            else -> {
                val old = oldObj as AstroListResponseData
                val new = newObj as AstroListResponseData
                return old == new
            }
        }
    }
}
