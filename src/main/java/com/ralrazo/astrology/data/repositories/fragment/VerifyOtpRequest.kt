package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

class VerifyOtpRequest(
    private val phone: String,
    private val countryCode: String,
    private val deviceId: String,
    private val otpCode: String,
    private val requestId: String
) {
    /**
     * Sends the same phone, countryCode and deviceId as the send step, plus the OTP code and its
     * requestId.
     */
    suspend operator fun invoke(): Any? {
        return AppHelper.getMainApi().verifyOtp(
            query = "lf_verify",
            phone = phone,
            countryCode = countryCode,
            allowEcom = "1",
            deviceId = deviceId,
            otpCode = otpCode,
            requestId = requestId
        ).execute()
    }
}
