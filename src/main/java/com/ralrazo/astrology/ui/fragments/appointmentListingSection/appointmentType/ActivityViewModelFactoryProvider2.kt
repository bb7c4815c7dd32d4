/*
 * Returns the attached activity's default ViewModel factory, here paired with the activity's store
 * for the shared HomeViewModel.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider2(private val fragment: AppointmentTypeFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
