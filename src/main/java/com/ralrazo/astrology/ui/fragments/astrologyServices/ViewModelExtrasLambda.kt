/*
 * Gives the creation extras for a ViewModel by reading the lazy owner. An owner that has default
 * creation extras provides them, and a null owner, or one without them, yields
 * CreationExtras.Empty.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(
    private val lazyOwner: Lazy<*>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        @Suppress("UNCHECKED_CAST")
        val storeOwner = lazyOwner.value as ViewModelStoreOwner?
        return (storeOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
