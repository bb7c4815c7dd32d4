/*
 * Holds one feedback entry, a rating and review tied to an order and ledger.
 */
package com.ralrazo.astrology.data.network.response

data class FeedbackModel(
    val FeedbackId: Int,
    val LedgerId: Int,
    val LedgerName: String,
    val OrderDate: String,
    val OrderId: Int,
    val OrderNo: Int,
    val Ratting: Double,
    val Review: String
)
