/*
 * Supplies the host activity's default view-model factory on demand; requireActivity throws when
 * the fragment is detached.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.editProfile

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda(private val fragment: EditProfileFragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
