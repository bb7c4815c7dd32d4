/*
 * Describes one error: its message, its type, the path of keys and its context.
 */
package com.ralrazo.astrology.data.network.response

data class DashaErrorDetail(
    val message: String,
    val path: List<String>,
    val type: String,
    val context: DashaErrorContext
)
