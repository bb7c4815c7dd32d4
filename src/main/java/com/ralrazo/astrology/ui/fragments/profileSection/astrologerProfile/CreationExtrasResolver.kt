/*
 * Supplies ViewModel creation extras from a lazily resolved owner each time it is invoked.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasResolver(private val owner: Lazy<ViewModelStoreOwner>) : () -> Any {

    override fun invoke(): Any {
        // Falls back to CreationExtras.Empty whenever the owner offers no default factory.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
