/*
 * Supplies the ViewModel factory for a screen: it reads the lazily resolved owner and uses that
 * owner's default factory when it offers one. Otherwise it uses the given fragment's default
 * factory.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AstrologyServicesFactory(
    private val fragment: AstrologyServicesFragment,
    private val lazyOwner: Lazy<*>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        val storeOwner = lazyOwner.value as ViewModelStoreOwner?
        return (storeOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
