/*
 * Wraps a status flag, a message and a list of balance entries from one response.
 */
package com.ralrazo.astrology.data.network.response

data class FetchBalanceBeforeOrder(
    val data: List<FetchBalanceBeforeOrderData>,
    val message: String,
    val status: Boolean
)
