package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Property names match the response keys exactly, so renaming one stops that field from being
 * filled.
 */
data class FeedbackModel(
    @SerializedName("FeedbackId") val feedbackId: Int,
    @SerializedName("LedgerId") val ledgerId: Int,
    @SerializedName("LedgerName") val ledgerName: String,
    @SerializedName("OrderDate") val orderDate: String,
    @SerializedName("OrderId") val orderId: Int,
    @SerializedName("OrderNo") val orderNo: Int,
    @SerializedName("Ratting") val ratting: Double,
    @SerializedName("Review") val review: String
)
