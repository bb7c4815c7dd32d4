/*
 * Error detail whose value is typed Any, so readers must check its type before use.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class Context(
    val key: String,
    val label: String,
    val value: Any
)
