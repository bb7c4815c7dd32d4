/*
 * Returns CreationExtras for ViewModel creation on each call, taken from the lazily resolved
 * owner's defaults when it implements HasDefaultViewModelProviderFactory, else
 * CreationExtras.Empty. Reading the lazy value forces its initialization.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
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
