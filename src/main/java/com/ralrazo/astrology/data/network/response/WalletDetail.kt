package com.ralrazo.astrology.data.network.response

/**
 * Every field defaults to 0, so an instance can be built without any values.
 */
data class WalletDetail(
    val CreditAmount: Int = 0,
    val DebitAmount: Int = 0,
    val FinalBalance: Int = 0,
    val FreezeBalance: Int = 0,
    val LedgerBalance: Int = 0,
    val OpeningAmount: Int = 0,
)
