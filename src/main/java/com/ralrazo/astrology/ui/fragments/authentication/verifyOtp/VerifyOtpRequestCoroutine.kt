/*
 * Runs one OTP verification call from a coroutine: request() builds a VerifyOtpRequest from the
 * stored fields, runs it through execute and assigns the outcome to the view model's result.
 */
package com.ralrazo.astrology.ui.fragments.authentication.verifyOtp

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.VerifyOtpRequest

class VerifyOtpRequestCoroutine(
    val countryCode: String,
    val number: String,
    val userRole: String,
    val firebaseToken: String,
    val otp: String,
    val viewModel: VerifyOtpViewModel
) {

    suspend fun request() {

        viewModel.result.value =
            execute {
                // VerifyOtpRequest takes firebaseToken before userRole, which is the reverse of
                // this class's constructor order.
                VerifyOtpRequest(countryCode, number, firebaseToken, userRole, otp)() }
    }

}
