/*
 * Wraps an order update reply; its defaults allow an empty instance with status false.
 */
package com.ralrazo.astrology.data.network.response

data class OrderUpdateModel(
    val `data`: OrderUpdateModelData = OrderUpdateModelData(),
    val message: String = "",
    val status: Boolean = false
)
