package com.ralrazo.astrology.ui.fragments.astroListing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryProvider(private val fragment: AstroListingFragment, private val lazyOwner: Lazy<*>) : () -> Any {
    // Uses the owner's default factory when it has one, else the fragment's default factory
    override fun invoke(): Any {
        // Reading the lazy owner forces its creation; the cast throws if it is not a
        // ViewModelStoreOwner.
        val owner = lazyOwner.value as ViewModelStoreOwner
        if (owner is HasDefaultViewModelProviderFactory) {
            val f = owner.defaultViewModelProviderFactory
            // A null factory from the owner falls through to the fragment's own default factory.
            if (f != null) return f
        }
        return fragment.defaultViewModelProviderFactory
    }
}
