/*
 * Resolves the host activity's default ViewModel factory when invoked; calling it before the
 * fragment attaches throws from requireActivity.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard

import androidx.lifecycle.ViewModelProvider

class FragmentFactoryProviderThird (private val fragment: ProfessionalDashboardFragment) : () -> ViewModelProvider.Factory  {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
