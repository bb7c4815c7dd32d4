/*
 * Returns the host activity's default ViewModel factory for the country picker dialog fragment;
 * requireActivity throws if the fragment is detached.
 */
package com.ralrazo.astrology.ui.dialogs

import androidx.lifecycle.ViewModelProvider

class HostFactoryLambda(
    private val fragment: CountryPickerDialogFragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
