/*
 * Resolves a ViewModel factory on each call, preferring the lazy owner's default factory and
 * otherwise using the fragment's.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryResolver(private val fragment: AstrologerProfileFragment, private val owner: Lazy<ViewModelStoreOwner>) : () -> Any {

    override fun invoke(): Any {
        // An owner lacking HasDefaultViewModelProviderFactory falls through to
        // fragment.defaultViewModelProviderFactory.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
