/*
 * Sends only the method name, with no user id, and returns the unparsed Retrofit response that
 * WalletTransactionsFlow wraps.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

/**
 * Fetch wallet transaction history.
 */
class WalletTransactionsRequest {
    suspend operator fun invoke(): Response<*> {
        return AppHelper.getMainApi().fetchWalletTransactions(
            method = "wallet_history"
        ).execute()
    }
}
