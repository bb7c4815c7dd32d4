package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * amount is a Double and every date is a plain String. No date format, sign rule or currency is
 * enforced here.
 */
data class WalletTransactionsData(
    @SerializedName("Amount") val amount: Double,
    @SerializedName("AmountType") val amountType: String,
    @SerializedName("ItemName") val itemName: String,
    @SerializedName("LedgerId") val ledgerId: Int,
    @SerializedName("LedgerName") val ledgerName: String,
    @SerializedName("OrderId") val orderId: Int,
    @SerializedName("Remark") val remark: String,
    @SerializedName("VoucherDate") val voucherDate: String,
    @SerializedName("VoucherType") val voucherType: Int,
    @SerializedName("VoucherId") val voucherId: Int,
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("UpdatedDate") val updatedDate: String
)
