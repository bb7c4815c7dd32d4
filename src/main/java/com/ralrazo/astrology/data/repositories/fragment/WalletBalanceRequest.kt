/*
 * Reads the wallet balance for one ledger id from the main API and returns the raw Retrofit
 * response.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

class WalletBalanceRequest(private val userId: String) {
    suspend operator fun invoke(): Response<*> {
        return AppHelper.getMainApi().fetchWalletBalance(
            method = "wallet_balance",
            ledgerId = userId
        ).execute()
    }
}
