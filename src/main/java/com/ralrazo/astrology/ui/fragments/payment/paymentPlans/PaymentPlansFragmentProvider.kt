/*
 * Returns a value chosen by type: 0 gives a new PlanAdapter, 1 the activity's ViewModelStore, 2
 * the activity's default CreationExtras, 3 the fragment's arguments, and any other value the
 * fragment itself.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

import androidx.fragment.app.Fragment
import com.ralrazo.astrology.ui.adapters.PlanAdapter

class PaymentPlansFragmentProvider(private val fragment: PaymentPlansFragment, private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            // Each call with type 0 builds a fresh adapter.
            0 -> PlanAdapter(ClickListenerFactory(fragment, 9))
            1 -> fragment.requireActivity().viewModelStore
            2 -> fragment.requireActivity().defaultViewModelCreationExtras
            3 -> {
                val currentFragment: Fragment = fragment
                // Throws instead of returning null when the fragment has no arguments.
                fragment.arguments ?: throw IllegalStateException("Fragment $currentFragment has null arguments")
            }
            else -> fragment
        }
    }
}
