/*
 * Returns the host activity's default view-model factory on each call. requireActivity throws if
 * the fragment is detached at that moment.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryLambda(
    val fragment: UserDashboardFragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
