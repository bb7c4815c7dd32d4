/*
 * Holds one wallet ledger entry as Gson reads it from a JSON response.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class WalletTransactionsData(
    @SerializedName("Amount") val amount: Double,
    @SerializedName("AmountType") val amountType: String,
    @SerializedName("ItemName") val itemName: String,
    val LedgerId: Int,
    val LedgerName: String,
    val OrderId: Int,
    val Remark: String,
    val VoucherDate: String,
    val VoucherType: Int,
    val VoucherId: Int,
    @SerializedName("AddedDate") val addedDate: String,
    val UpdatedDate: String
)
