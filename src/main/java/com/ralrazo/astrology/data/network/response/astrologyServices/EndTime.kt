/*
 * A clock time stored as separate integer hour, minute and second fields.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class EndTime(
    val hour: Int,
    val minute: Int,
    val second: Int
)
