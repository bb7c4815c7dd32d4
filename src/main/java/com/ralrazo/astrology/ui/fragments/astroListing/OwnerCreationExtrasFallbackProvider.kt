/*
 * Resolves the lazily held owner and returns its default CreationExtras for view model creation.
 * Owners without HasDefaultViewModelProviderFactory get CreationExtras.Empty.
 */
package com.ralrazo.astrology.ui.fragments.astroListing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasFallbackProvider(private val lazyOwner: Lazy<*>) : () -> Any {
    override fun invoke(): Any {
        val owner = lazyOwner.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
