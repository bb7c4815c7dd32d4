/*
 * Returns the host activity's default ViewModel factory on each call; requireActivity throws if
 * the fragment is not attached.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard

import androidx.lifecycle.ViewModelProvider

class FragmentFactoryProvider (private val fragment: ProfessionalDashboardFragment) : () -> ViewModelProvider.Factory  {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
