/*
 * Gives ViewModel creation extras on demand and reads the lazy owner only at call time. An owner
 * without a default ViewModel factory contributes CreationExtras.Empty rather than its own extras.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasLambda(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
