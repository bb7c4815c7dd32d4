/*
 * Completes phone login by sending the one-time code back to the main API together with the phone,
 * country code and device values.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

class VerifyOtpRequest(
    private val phone: String,
    private val countryCode: String,
    private val deviceId: String,
    private val otpCode: String,
    private val requestId: String
) {
    suspend operator fun invoke(): Response<*> {
        // This uses the same fixed platform value as SendOtpRequest, so both steps of the login
        // report the same platform.
        return AppHelper.getMainApi().verifyOtp(
            method = "lf_verify",
            countryCode = phone,
            mobile = countryCode,
            platform = "1",
            role = deviceId,
            otp = otpCode,
            firebaseToken = requestId
        ).execute()
    }
}
