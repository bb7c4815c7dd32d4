/*
 * Returns the hosting activity's default ViewModel factory at call time, like
 * ActivityFactoryProvider, but invoke declares a non-null Factory return.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderInitiateDetail

import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProviderSecond(val fragment: OrderInitiateDetailFragment) :
    Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
