/*
 * Gives the lazily resolved owner's default creation extras when that owner offers a default
 * factory, and CreationExtras.Empty otherwise.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
