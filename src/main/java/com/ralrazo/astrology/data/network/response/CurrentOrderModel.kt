/*
 * Wraps a status flag, a message and a list of current order entries.
 */
package com.ralrazo.astrology.data.network.response

data class CurrentOrderModel(
    val data: List<CurrentOrderModelData>,
    val message: String,
    val status: Boolean
)
