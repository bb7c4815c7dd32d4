package com.ralrazo.astrology.data.network

/**
 * Represents an error encountered during a network operation.
 *
 * This data class is a subclass of [NetworkBase] and is used to represent error results
 * in the application. Additional properties can be used to encapsulate specific error details.
 *
 * @property errorMessage A descriptive message for the error.
 * @property error Details of the error, if available.
 * @property code The error code.
 *
 */
data class Error(
    val errorMessage: String?,
    val error: String? = null,
    val code: Int? = null
) : NetworkBase()
