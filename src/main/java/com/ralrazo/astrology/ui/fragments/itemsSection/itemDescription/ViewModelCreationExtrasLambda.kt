/*
 * Returns the creation extras used when building a ViewModel. The lazily held owner is read at
 * invoke time, and only an owner with a default factory supplies its own extras; any other owner
 * gets CreationExtras.Empty.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
