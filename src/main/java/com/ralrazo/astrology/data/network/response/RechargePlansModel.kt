/*
 * Response envelope carrying the recharge plan data with a message and status flag.
 */
package com.ralrazo.astrology.data.network.response

data class RechargePlansModel(
    val data: RechargePlansModelData,
    val message: String,
    val status: Boolean
)
