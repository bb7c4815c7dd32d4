/*
 * Chooses the view model factory. It takes the lazily resolved owner's default factory when the
 * owner implements HasDefaultViewModelProviderFactory, and the fragment's default factory
 * otherwise. Reading lazyOwner.value creates the owner on first use.
 */
package com.ralrazo.astrology.ui.fragments.astroListing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryFallbackProvider(private val fragment: AstroListingFragment, private val lazyOwner: Lazy<*>) : () -> Any {
    override fun invoke(): Any {
        val owner = lazyOwner.value as ViewModelStoreOwner
        if (owner is HasDefaultViewModelProviderFactory) {
            val f = owner.defaultViewModelProviderFactory
            if (f != null) return f
        }
        return fragment.defaultViewModelProviderFactory
    }
}
