/*
 * A generic envelope that pairs a nullable payload of type T with a status and error text.
 */
package com.ralrazo.astrology.data.network.response

data class GenericResponse<T>(
    val errorMsg: String?,
    val response: T?,
    val status: Boolean?
)
