/*
 * Wraps an order history reply: status flag, message and entry list.
 */
package com.ralrazo.astrology.data.network.response

data class OrderHistoryModel(
    val data: List<OrderHistoryModelData>,
    val message: String,
    val status: Boolean
)
