/*
 * Starts phone login by asking the main API to send a one-time code; the platform field is always
 * the fixed string "1".
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

class SendOtpRequest(
    private val phone: String,
    private val countryCode: String,
    private val deviceId: String
) {
    suspend operator fun invoke(): Response<*> = AppHelper.getMainApi().sendOtp(
        method = "lf_login",
        countryCode = phone,
        mobile = countryCode,
        platform = "1",
        role = deviceId
    ).execute()
}
