package com.ralrazo.astrology.data.network

/**
 * Represents an HTTP error returned by a network request.
 *
 * @property error The error message.
 * @property developerCode The status reported by the server, if available.
 * @property code The HTTP status code.
 */
data class HttpError(
    val error: String?,
    val developerCode: String?,
    val code: Int?
) : NetworkBase() {
    // The code is listed and hashed first
    override fun toString(): String =
        "HttpError(code=$code, error=$error, developerCode=$developerCode)"

    /**
     * The hash combines the same three fields as equals, so equal instances hash equally. For
     * example, code 404 with both strings null gives 404*31*31 = 388244.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = result * 31 + (error?.hashCode() ?: 0)
        result = result * 31 + (developerCode?.hashCode() ?: 0)
        return result
    }
}
