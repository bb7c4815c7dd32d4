/*
 * Names the input behind one error; its value may be of any type or null.
 */
package com.ralrazo.astrology.data.network.response

data class DashaErrorContext(
    val label: String,
    val value: Any?,
    val key: String
)
