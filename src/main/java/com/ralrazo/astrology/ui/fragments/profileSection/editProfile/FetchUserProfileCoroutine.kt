/*
 * Runs LedgerProfileFetcher for the given value through execute and stores the raw result, success
 * or failure, in mutableProfileDetails.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.editProfile

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.LedgerProfileFetcher

suspend fun fetchUserProfileCoroutine(
    value: String,
    viewModel: EditProfileViewModel
) {
    val result = execute { LedgerProfileFetcher(value)() }
    viewModel.mutableProfileDetails.value = result
}
