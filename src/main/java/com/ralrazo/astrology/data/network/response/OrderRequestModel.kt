/*
 * Wraps an order request reply: status flag, message and one record.
 */
package com.ralrazo.astrology.data.network.response

data class OrderRequestModel(
    val `data`: OrderRequestModelData,
    val message: String,
    val status: Boolean
)
