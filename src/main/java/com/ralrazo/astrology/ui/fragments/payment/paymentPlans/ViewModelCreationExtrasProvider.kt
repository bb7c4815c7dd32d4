/*
 * Returns the default CreationExtras of the lazily resolved owner when it implements
 * HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> Any? {
    override fun invoke(): Any? {
        // The first call resolves the lazy owner.
        val value = ownerLazy.value
        val factory = value as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
