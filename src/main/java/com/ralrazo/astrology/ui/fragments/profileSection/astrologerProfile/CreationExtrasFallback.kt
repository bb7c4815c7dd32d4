/*
 * Returns the lazy owner's default ViewModel creation extras when invoked, resolving the owner
 * only at that moment.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFallback(private val owner: Lazy<ViewModelStoreOwner>) : () -> Any {

    override fun invoke(): Any {
        // An owner that doesn't implement HasDefaultViewModelProviderFactory yields
        // CreationExtras.Empty.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
