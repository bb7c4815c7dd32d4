/*
 * Holds an error response: a status flag, a message and a list of error details.
 */
package com.ralrazo.astrology.data.network.response

data class DashaError(
    val error: List<DashaErrorDetail>,
    val msg: String,
    val status: Boolean
)
