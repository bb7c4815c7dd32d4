package com.ralrazo.astrology.data.network

import app.core.network.exceptions.NoInternetException
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.DashaError
import com.ralrazo.astrology.data.network.response.GenericResponse
import com.ralrazo.astrology.utils.MyApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException
import retrofit2.Response

/**
 * A utility class for executing network requests and handling responses.
 * Provides functionality to perform network requests with optional internet requirement checks
 * and to parse success, error, and various types of network responses.
 *
 * @property requireInternet Nullable Boolean flag indicating whether the request requires an internet check.
 * @property request A suspending function that performs the network request and returns a `Response` object.
 * @property returnRawBody Nullable Boolean flag indicating whether to return the raw response body.
 */
class ExecuteNetworkRequest(
    private val requireInternet: Boolean?,
    private val request: suspend () -> Response<*>,
    private val returnRawBody: Boolean?
) {
    /**
     * Executes the network request and handles the response.
     * This method performs the network request using the provided `request` function.
     * It handles different scenarios, including successful responses, error responses, and exceptions.
     * It checks for internet connectivity when [MyApp.isFirstLaunch] is false or `requireInternet` is true.
     *
     * @return A [NetworkBase] wrapper containing the request outcome:
     * - [DashaApiSuccess] for successful raw body responses
     * - [Success] for successful parsed responses
     * - [DashaApiError] for Dasha API errors
     * - [HttpError] for HTTP errors
     * - [Error] for exceptions and generic errors
     */
    suspend operator fun invoke(): NetworkBase {
        // Every Throwable thrown below, including the no-internet exception, is turned into a
        // NetworkBase value, so nothing propagates to the caller.
        return try {
            // Check for internet access unless the flag is set and the request does not require it
            if (!MyApp.isFirstLaunch || requireInternet == true) {
                // The probe runs when MyApp.isFirstLaunch is false or requireInternet is true. If
                // isFirstLaunch is true and requireInternet is null or false, the request goes out
                // unchecked.
                val hasInternet = NetworkMonitor.checkInternetAccess()
                if (!hasInternet) {
                    val message = MyApp.instance.getString(R.string.no_internet_connection)
                    // This is thrown inside the try, so the catch below maps it by type like any
                    // other failure.
                    throw NoInternetException(message)
                }
            }

            // Execute the request
            val response = request()

            // Handle successful response
            return if (response.isSuccessful) {
                // Raw mode wraps the body for any 2xx code, without looking at the exact status.
                if (returnRawBody == true) {
                    DashaApiSuccess(response.body())
                } else if (response.code() == 200) {
                    Success(response.body())
                } else {
                    HttpError(response.message(), response.code().toString(), response.code())
                }
            } else {
                // Handle error response
                if (returnRawBody == true) {
                    val dashaErrorType = object : TypeToken<DashaError>() {}.type
                    var rawResponse = ""
                    // Lines are joined without separators, so line breaks are lost. A missing
                    // error body leaves the string empty.
                    response.errorBody()?.charStream()?.forEachLine {
                        rawResponse += it
                    }
                    // There is no local catch here, so a body that fails to parse falls to the
                    // outer catch.
                    val errorWrapper = Gson().fromJson<DashaError>(rawResponse, dashaErrorType)
                    DashaApiError(errorWrapper)
                } else {
                    var rawResponse = ""
                    val genericResponseType = object : TypeToken<GenericResponse<Any>>() {}.type
                    response.errorBody()?.charStream()?.forEachLine {
                        rawResponse += it
                    }
                    // If the body does not parse as GenericResponse, the fallback below keeps both
                    // the raw response line and the body text.
                    try {
                        val errorEntity = Gson().fromJson<GenericResponse<Any>>(rawResponse, genericResponseType)

                        HttpError(
                            errorEntity.errorMsg,
                            errorEntity.status.toString(),
                            response.code()
                        )
                    } catch (e: Exception) {
                        // The result reads as "<raw response> -- <body>", with an empty developer
                        // code.
                        HttpError(response.raw().toString() + " -- " + rawResponse, "", response.code())
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Handle exceptions
            return when (throwable) {
                is SocketTimeoutException -> {
                    Error("Please try later!\nor Contact customer support", throwable.cause?.message)
                }

                is IOException -> {
                    // This is a case-insensitive match against the exception message text.
                    if (throwable.message?.contains("backend.example", true) == true) {
                        Error("Failed to connect to server!!!", throwable.message)
                    } else {
                        Error(throwable.message)
                    }
                }
                is HttpException -> {
                    // "0" marks a status that no parsed server body reported.
                    HttpError(throwable.message(), "0", throwable.code())
                }
                else -> {
                    Error("Please try later!!\nor Contact customer support", throwable.message)
                }
            }
        }
    }


}
