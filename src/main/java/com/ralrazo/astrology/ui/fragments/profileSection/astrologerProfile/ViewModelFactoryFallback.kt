/*
 * Chooses a ViewModel factory lazily: the owner's default factory when the owner offers one, and
 * otherwise the fragment's own default factory.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryFallback(private val fragment: AstrologerProfileFragment, private val owner: Lazy<ViewModelStoreOwner>) :
    () -> Any {

    override fun invoke(): Any {
        // Reading owner.value here is what first resolves the lazy owner.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
