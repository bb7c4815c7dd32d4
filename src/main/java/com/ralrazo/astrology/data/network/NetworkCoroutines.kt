package com.ralrazo.astrology.data.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Runs one Retrofit request on the IO dispatcher through ExecuteNetworkRequest and returns its
 * outcome as a NetworkBase (Success, HttpError, Error, or for returnRawBody the DashaApiSuccess /
 * DashaApiError pair of the astrology API). Both flags default to false; NetworkCoroutines.execute
 * is the same call with the flags given by a mask.
 */
suspend fun execute(
    requireInternet: Boolean? = false,
    returnRawBody: Boolean? = false,
    request: suspend () -> Response<*>
): NetworkBase = withContext(Dispatchers.IO) {
    // withContext(Dispatchers.IO) runs the request off the caller's thread, so callers may suspend
    // here from the main thread. Null flags are passed on unchanged.
    ExecuteNetworkRequest(requireInternet, request, returnRawBody)()
}
