/*
 * Compares two astro list entries either by ledgerId alone or by full equality, chosen by
 * caseIndex. The companion holds one shared instance of each.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import com.ralrazo.astrology.data.network.response.AstroListResponseData

class LedgerIdComparatorLambda(
    val caseIndex: Int,
) : (AstroListResponseData, AstroListResponseData) -> Boolean {

    override fun invoke(a: AstroListResponseData, b: AstroListResponseData): Boolean {
        // With index 0, entries that share a ledgerId match even if other fields differ. Any other
        // index uses equals.
        return when (caseIndex) {
            0 -> a.ledgerId == b.ledgerId
            else -> a == b
        }
    }

    companion object {
        val ledgerIdComparator = LedgerIdComparatorLambda(
            caseIndex = 0
        )
        val equalsComparator = LedgerIdComparatorLambda(
            caseIndex = 1
        )
    }
}
