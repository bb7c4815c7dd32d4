/*
 * Supplies the attached activity's default ViewModel factory as a no-argument function;
 * requireActivity throws if the fragment is detached.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: AppointmentTypeFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
