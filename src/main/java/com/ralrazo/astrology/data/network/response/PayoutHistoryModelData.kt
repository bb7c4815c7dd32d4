package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Property names match the response keys exactly, including the spelling GetwayFees, so renaming
 * one without adding a serialized-name mapping would stop it being filled. All dates stay raw
 * strings; callers must parse them. Every field is non-null, so an absent key can still arrive as
 * null.
 */
data class PayoutHistoryModelData (
    @SerializedName("AddedBy") val addedBy: String,
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("Amount") val amount: Double,
    @SerializedName("BankAccountId") val bankAccountId: Int,
    @SerializedName("GetwayFeesAmount") val getwayFeesAmount: Double,
    @SerializedName("GetwayFeesPercent") val getwayFeesPercent: Double,
    @SerializedName("LedgerId") val ledgerId: Int,
    @SerializedName("LedgerName") val ledgerName: String,
    @SerializedName("OrganizationId") val organizationId: Int,
    @SerializedName("PayOrderId") val payOrderId: String,
    @SerializedName("PayPaymentId") val payPaymentId: String,
    @SerializedName("PaySignature") val paySignature: String,
    @SerializedName("PaymentBank") val paymentBank: String,
    @SerializedName("PaymentCardId") val paymentCardId: String,
    @SerializedName("PaymentContact") val paymentContact: String,
    @SerializedName("PaymentCreatedAt") val paymentCreatedAt: String,
    @SerializedName("PaymentEmail") val paymentEmail: String,
    @SerializedName("PaymentErrorCode") val paymentErrorCode: String,
    @SerializedName("PaymentGetwayId") val paymentGetwayId: Int,
    @SerializedName("PaymentInternational") val paymentInternational: Int,
    @SerializedName("PaymentMethod") val paymentMethod: String,
    @SerializedName("PaymentRemark") val paymentRemark: String,
    @SerializedName("PaymentStatus") val paymentStatus: String,
    @SerializedName("PaymentVPA") val paymentVPA: String,
    @SerializedName("PaymentWallet") val paymentWallet: String,
    @SerializedName("PayoutAmount") val payoutAmount: Double,
    @SerializedName("PayoutFromDate") val payoutFromDate: String,
    @SerializedName("PayoutId") val payoutId: Int,
    @SerializedName("PayoutMonth") val payoutMonth: Int,
    @SerializedName("PayoutNo") val payoutNo: Long,
    @SerializedName("PayoutStatus") val payoutStatus: Int,
    @SerializedName("PayoutToDate") val payoutToDate: String,
    @SerializedName("PayoutYear") val payoutYear: Int,
    @SerializedName("RecordStatus") val recordStatus: String,
    @SerializedName("TdsAmount") val tdsAmount: Double,
    @SerializedName("TdsPercent") val tdsPercent: Double,
    @SerializedName("UnmappedStatus") val unmappedStatus: String,
    @SerializedName("UpdatedBy") val updatedBy: String,
    @SerializedName("UpdatedDate") val updatedDate: String,
    @SerializedName("UserName") val userName: String,
    @SerializedName("VoucherId") val voucherId: Int
)
