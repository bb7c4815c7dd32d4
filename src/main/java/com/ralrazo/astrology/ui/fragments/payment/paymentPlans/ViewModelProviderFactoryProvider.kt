/*
 * Returns the lazily resolved owner's default ViewModel factory when it offers one, otherwise the
 * fragment's own default factory.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelProviderFactoryProvider(private val fragment: PaymentPlansFragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> Any? {
    override fun invoke(): Any? {
        val factory = ownerLazy.value as? HasDefaultViewModelProviderFactory
        if (factory != null) {
            val defaultViewModelProviderFactory = factory.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // Reached when the owner lacks HasDefaultViewModelProviderFactory or its factory is null.
        return fragment.defaultViewModelProviderFactory
    }
}
