/*
 * Picks a ViewModelProvider.Factory on each call by forcing the lazy owner. An owner that exposes
 * a default factory supplies it, while a null or plain owner falls back to the fragment's default
 * factory.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AstrologyServicesFactoryProvider(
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
