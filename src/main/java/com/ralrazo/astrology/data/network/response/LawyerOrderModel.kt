/*
 * Wraps a status flag and message around a non-null order list.
 */
package com.ralrazo.astrology.data.network.response

data class LawyerOrderModel(
    val `data`: List<LawyerOrderModelData>,
    val message: String,
    val status: Boolean
)
