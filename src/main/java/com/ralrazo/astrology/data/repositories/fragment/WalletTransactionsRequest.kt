package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

/**
 * Fetch wallet transaction history.
 */
class WalletTransactionsRequest {
    /**
     * Takes no user id, so which history comes back depends only on the query.
     */
    suspend operator fun invoke(): Any? {
        return AppHelper.getMainApi().fetchWalletTransactions(
            query = "wallet_history"
        ).execute()
    }
}
