package com.ralrazo.astrology.data.network

/**
 * Represents a successful response from the Dasha API.
 *
 * This data class encapsulates the successful API response data.
 *
 * @property value The success data of nullable type.
 *
 */
data class DashaApiSuccess(
    val value: Any?
) : NetworkBase()
