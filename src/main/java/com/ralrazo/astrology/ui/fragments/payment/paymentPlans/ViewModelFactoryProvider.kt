/*
 * Returns the hosting activity's default ViewModel factory; requireActivity throws if the fragment
 * is detached.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

class ViewModelFactoryProvider(private val fragment: PaymentPlansFragment) : () -> Any? {
    override fun invoke(): Any? {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
