/*
 * Returns the hosting activity's default ViewModel factory; requireActivity throws if the fragment
 * isn't attached.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile

class DefaultViewModelFactoryProvider(private val fragment: AstrologerProfileFragment) : () -> Any {

    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
