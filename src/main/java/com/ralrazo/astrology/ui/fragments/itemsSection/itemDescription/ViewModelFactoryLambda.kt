/*
 * Chooses a ViewModel factory lazily. On invoke it reads the owner and uses the owner's default
 * factory when there is one, and falls back to the fragment's default factory for owners without
 * one.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
    private val fragment: ItemDescriptionFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
