/*
 * Runs LawyerDefaultDataFetcher for the given value through execute and stores whatever result
 * comes back, success or not, in mutableLanguageState.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.editProfile

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.LawyerDefaultDataFetcher

suspend fun fetchUserDetailCoroutine(
    value: String,
    viewModel: EditProfileViewModel
) {
    val result = execute { LawyerDefaultDataFetcher(value)() }
    viewModel.mutableLanguageState.value = result
}
