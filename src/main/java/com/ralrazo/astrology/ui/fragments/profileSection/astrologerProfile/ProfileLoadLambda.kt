package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.NetworkCoroutines
import com.ralrazo.astrology.data.repositories.fragment.LedgerProfileFetcher

/**
 * Fetches the ledger profile for s and publishes the result, which may be null, to the view
 * model's profile LiveData.
 */
internal suspend fun loadProfile(s: String, viewModel: AstrologerProfileViewModel) {
    val res = NetworkCoroutines.execute(block = LedgerProfileFetcher(s)) as NetworkBase?
    viewModel.mutableProfile.value = res
}
