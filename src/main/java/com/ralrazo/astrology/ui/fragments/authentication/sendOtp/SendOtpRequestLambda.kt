/*
 * Runs the send-OTP request inside execute and stores the returned value in the view model's
 * result; invoke suspends, so callers need a coroutine.
 */
package com.ralrazo.astrology.ui.fragments.authentication.sendOtp

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.SendOtpRequest

class SendOtpRequestLambda(
    private val countryCode: String,
    private val number: String,
    private val role: String,
    private val viewModel: SendOtpViewModel
) {
    suspend fun invoke() {
        val result = execute { SendOtpRequest(countryCode, number, role)() }
        viewModel.result.value = result
    }
}
