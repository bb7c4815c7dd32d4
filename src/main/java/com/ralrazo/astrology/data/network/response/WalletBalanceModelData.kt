package com.ralrazo.astrology.data.network.response

/**
 * Amounts are Double here, while WalletDetail carries the same balance names as Int.
 */
data class WalletBalanceModelData(
    val FinalBalance: Double,
    val FreezeBalance: Double,
    val LedgerBalance: Double,
    val LedgerBonus: Double,
    val PaymentEventConfig: PaymentEventConfig,
)
