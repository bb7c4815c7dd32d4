/*
 * Picks a view-model factory. It takes the lazily resolved owner's default factory when the owner
 * provides one, and falls back to the dashboard fragment's own default factory.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryFallbackLambda(
    val fragment: UserDashboardFragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
