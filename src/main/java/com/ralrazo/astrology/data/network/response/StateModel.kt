/*
 * Response envelope wrapping a state list with a status flag and message.
 */
package com.ralrazo.astrology.data.network.response

data class StateModel(
    val data: List<StateModelData>,
    val message: String,
    val status: Boolean
)
