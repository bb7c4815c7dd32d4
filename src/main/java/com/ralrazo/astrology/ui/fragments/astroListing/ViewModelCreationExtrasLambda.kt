/*
 * Supplies the CreationExtras for a view model request. It returns the lazily resolved owner's
 * default extras when that owner implements HasDefaultViewModelProviderFactory, and
 * CreationExtras.Empty otherwise, so the result is never null.
 */
package com.ralrazo.astrology.ui.fragments.astroListing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
