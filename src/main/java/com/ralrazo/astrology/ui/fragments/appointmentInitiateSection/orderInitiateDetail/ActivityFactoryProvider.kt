/*
 * Supplies the hosting activity's default ViewModel factory on demand; requireActivity throws
 * IllegalStateException if the fragment is not attached when invoked.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderInitiateDetail

import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(val fragment: OrderInitiateDetailFragment) :
    Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory? {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
