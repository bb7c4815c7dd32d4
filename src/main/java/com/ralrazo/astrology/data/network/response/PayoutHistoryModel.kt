/*
 * Response wrapper pairing payout history entries with a message and status flag.
 */
package com.ralrazo.astrology.data.network.response

data class PayoutHistoryModel(
    val data: List<PayoutHistoryModelData>,
    val message: String,
    val status: Boolean
)
