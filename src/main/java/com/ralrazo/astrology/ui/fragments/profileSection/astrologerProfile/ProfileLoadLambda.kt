/*
 * Runs LedgerProfileFetcher on s inside execute, then writes whatever execute returns into the
 * view model's profile LiveData.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.LedgerProfileFetcher

suspend fun loadProfile(s: String, viewModel: AstrologerProfileViewModel) {
    val res = execute { LedgerProfileFetcher(s)() }
    viewModel.mutableProfile.value = res
}
