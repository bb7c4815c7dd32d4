package com.ralrazo.astrology.ui.fragments.payoutHistory

/**
 * The payout history list's row action: the screen hands one in, and every row click calls it
 * without the clicked payout.
 */
fun interface PayoutHistoryProvider {
    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda.
     */
    fun invoke(): Any?
}
