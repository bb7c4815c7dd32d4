/*
 * Holds an optional message, which stays null when the JSON omits it.
 */
package com.ralrazo.astrology.data.network.response

import androidx.annotation.Keep

@Keep
data class CommonResponse(
    val message: String? = null
)
