package com.ralrazo.astrology.data.network

/**
 * Represents a successful network operation.
 * This data class is a subclass of [NetworkBase] and is used to encapsulate
 * successful network responses or operations in the application.
 *
 * @property data The wrapped value of nullable type.
 *
 */
data class Success(
    @JvmField val data: Any?
) : NetworkBase()
