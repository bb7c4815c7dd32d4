/*
 * Resolves a ViewModelProvider.Factory when invoked. It uses the lazily obtained owner's default
 * factory if the owner implements HasDefaultViewModelProviderFactory, and otherwise falls back to
 * the fragment's own default factory.
 */
package com.ralrazo.astrology.ui.fragments.astroListing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryLambda(private val fragment: AstroListingFragment, private val ownerLazy: Lazy<ViewModelStoreOwner>): kotlin.jvm.functions.Function0<ViewModelProvider.Factory>  {
    override operator fun invoke(): ViewModelProvider.Factory  {
        // Reading the Lazy here, not in the constructor, defers creating the owner until a factory
        // is actually requested.
        val owner = ownerLazy.value
        var factory: ViewModelProvider.Factory ?

        if (owner is HasDefaultViewModelProviderFactory) {
            factory = (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            factory = null
        }

        // This is reached only from the else branch, when the owner offers no default factory.
        if (factory == null) {
            factory = fragment.defaultViewModelProviderFactory
        }

        return factory
    }
}
