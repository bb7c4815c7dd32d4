/*
 * Wraps a list of FAQ entries with a message and a status flag.
 */
package com.ralrazo.astrology.data.network.response

data class FaqModel(
    val data: List<FaqModelData>,
    val message: String,
    val status: Boolean
)
