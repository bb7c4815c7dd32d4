package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

/**
 * Wraps the wallet_balance query for one user; each call sends a fresh request.
 */
class WalletBalanceRequest(private val userId: String) {
    suspend operator fun invoke(): Any? {
        return AppHelper.getMainApi().fetchWalletBalance(
            method = "wallet_balance",
            ledgerId = userId
        ).execute()
    }
}
