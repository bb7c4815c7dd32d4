package com.ralrazo.astrology.data.network

import com.ralrazo.astrology.data.network.response.DashaError

/**
 * Represents an error response from the Dasha API.
 *
 * This data class encapsulates the error details received from the Dasha API.
 *
 * @property error The error details encapsulated in a [DashaError] object.
 *
 */
data class DashaApiError(
    val error: DashaError
) : NetworkBase()
