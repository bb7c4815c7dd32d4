/*
 * Registers the user for payouts by calling the main API with the integer id, and returns the raw
 * response.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

class PayoutRegisterRequest(private val userId: Int) {
    suspend operator fun invoke(): Response<*> {
        return AppHelper.getMainApi().payoutRegister(
            method = "payout_register_me",
            timeType = userId
        ).execute()
    }
}
