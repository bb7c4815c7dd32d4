/*
 * Holds one payout history record parsed by Gson from a JSON network response, with the payout
 * period, its amounts and deductions, and the payment details attached to it.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class PayoutHistoryModelData (
    val AddedBy: String,
    val AddedDate: String,
    @SerializedName("Amount") val amount: Double,
    val BankAccountId: Int,
    @SerializedName("GetwayFeesAmount") val getwayFeesAmount: Double,
    @SerializedName("GetwayFeesPercent") val getwayFeesPercent: Double,
    val LedgerId: Int,
    val LedgerName: String,
    val OrganizationId: Int,
    val PayOrderId: String,
    val PayPaymentId: String,
    val PaySignature: String,
    val PaymentBank: String,
    val PaymentCardId: String,
    val PaymentContact: String,
    val PaymentCreatedAt: String,
    val PaymentEmail: String,
    val PaymentErrorCode: String,
    val PaymentGetwayId: Int,
    val PaymentInternational: Int,
    val PaymentMethod: String,
    val PaymentRemark: String,
    val PaymentStatus: String,
    val PaymentVPA: String,
    val PaymentWallet: String,
    @SerializedName("PayoutAmount") val payoutAmount: Double,
    @SerializedName("PayoutFromDate") val payoutFromDate: String,
    val PayoutId: Int,
    val PayoutMonth: Int,
    @SerializedName("PayoutNo") val payoutNo: Long,
    @SerializedName("PayoutStatus") val payoutStatus: Int,
    @SerializedName("PayoutToDate") val payoutToDate: String,
    val PayoutYear: Int,
    val RecordStatus: String,
    @SerializedName("TdsAmount") val tdsAmount: Double,
    @SerializedName("TdsPercent") val tdsPercent: Double,
    val UnmappedStatus: String,
    val UpdatedBy: String,
    val UpdatedDate: String,
    val UserName: String,
    val VoucherId: Int
)
