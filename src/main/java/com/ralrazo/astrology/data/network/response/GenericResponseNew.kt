/*
 * A minimal response with only a nullable message and status, and no payload.
 */
package com.ralrazo.astrology.data.network.response

data class GenericResponseNew(
    val message: String?,
    val status: Boolean?
)
