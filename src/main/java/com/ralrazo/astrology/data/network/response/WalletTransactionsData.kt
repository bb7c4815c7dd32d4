package com.ralrazo.astrology.data.network.response

/**
 * Amount is a Double and every date is a plain String. No date format, sign rule or currency is
 * enforced here.
 */
data class WalletTransactionsData(
    val Amount: Double,
    val AmountType: String,
    val ItemName: String,
    val LedgerId: Int,
    val LedgerName: String,
    val OrderId: Int,
    val Remark: String,
    val VoucherDate: String,
    val VoucherType: Int,
    val VoucherId: Int,
    val AddedDate: String,
    val UpdatedDate: String
)
