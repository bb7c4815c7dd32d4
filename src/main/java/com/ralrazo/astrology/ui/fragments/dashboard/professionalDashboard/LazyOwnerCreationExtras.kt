/*
 * Yields the creation extras of a lazily resolved ViewModelStoreOwner, falling back to empty
 * extras when the owner has no default factory.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class LazyOwnerCreationExtras (private val lazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value creates the owner on the first call.
        val owner = lazy.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
