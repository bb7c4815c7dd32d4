/*
 * Fetches one profile by id through fetchProfile, using the ledger_profile action key.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

// ledger_profile network call

class LedgerProfileFetcher(private val profileId: String) {
    suspend operator fun invoke() =
        AppHelper.getMainApi().fetchProfile("ledger_profile", profileId).execute()
}
