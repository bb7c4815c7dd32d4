package com.ralrazo.astrology.data.network.response

/**
 * Property names match the response keys exactly, including the spelling GetwayFees, so renaming
 * one without adding a serialized-name mapping would stop it being filled. All dates stay raw
 * strings; callers must parse them. Every field is non-null, so an absent key can still arrive as
 * null.
 */
data class PayoutHistoryModelData (
    val AddedBy: String,
    val AddedDate: String,
    val Amount: Double,
    val BankAccountId: Int,
    val GetwayFeesAmount: Double,
    val GetwayFeesPercent: Double,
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
    val PayoutAmount: Double,
    val PayoutFromDate: String,
    val PayoutId: Int,
    val PayoutMonth: Int,
    val PayoutNo: Long,
    val PayoutStatus: Int,
    val PayoutToDate: String,
    val PayoutYear: Int,
    val RecordStatus: String,
    val TdsAmount: Double,
    val TdsPercent: Double,
    val UnmappedStatus: String,
    val UpdatedBy: String,
    val UpdatedDate: String,
    val UserName: String,
    val VoucherId: Int
)
