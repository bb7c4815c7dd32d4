/*
 * Picks the ViewModel factory when invoked. It uses the default factory of the lazily resolved
 * owner if the owner offers one, and otherwise falls back to the fragment's own default factory.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactoryLambda(
    private val fragment: ItemDescriptionFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
