package com.ralrazo.astrology.data.network

/**
 * Represents a successful response from the Dasha API.
 *
 * This data class encapsulates the successful API response data.
 *
 * @property data The success data of nullable type.
 *
 */
data class DashaApiSuccess(
    @JvmField val data: Any?
) : NetworkBase()
