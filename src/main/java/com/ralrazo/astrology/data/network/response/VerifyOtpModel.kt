/*
 * Wraps an OTP verification response: data payload, message text and status flag.
 */
package com.ralrazo.astrology.data.network.response

data class VerifyOtpModel(
    val data: VerifyOtpModelData = VerifyOtpModelData(),
    val message: String = "",
    val status: Boolean = false
)
