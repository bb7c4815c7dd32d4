/*
 * Each call hands back the host activity's default ViewModel factory, and requireActivity throws
 * while the fragment is detached.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard

import androidx.lifecycle.ViewModelProvider

class FragmentFactoryProviderSecond (private val fragment: ProfessionalDashboardFragment) : () -> ViewModelProvider.Factory  {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
