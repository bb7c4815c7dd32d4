package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

class PayoutRegisterRequest(private val userId: Int) {
    /**
     * Unlike the other requests, the userId here is an Int.
     */
    suspend operator fun invoke(): Any? {
        return AppHelper.getMainApi().payoutRegister(
            method = "payout_register_me",
            timeType = userId
        ).execute()
    }
}
