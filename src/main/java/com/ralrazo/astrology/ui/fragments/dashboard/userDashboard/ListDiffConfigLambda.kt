/*
 * With case index 0, builds a new DiffCallback on each call that pairs the ledgerId comparator
 * with the full-equality comparator.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import com.ralrazo.astrology.utils.DiffCallback

class ListDiffConfigLambda(
    val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        // Every other index returns Unit instead of a callback, including withEqualsComparator's
        // index 1.
        return when (caseIndex) {
            0 -> DiffCallback(LedgerIdComparatorLambda.ledgerIdComparator, LedgerIdComparatorLambda.equalsComparator)
            else -> Unit
        }
    }

    companion object {
        val withLedgerComparator = ListDiffConfigLambda(
            caseIndex = 0
        )
        val withEqualsComparator = ListDiffConfigLambda(
            caseIndex = 1
        )
    }
}
