package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the owner lazily when called and uses its default view-model factory if it implements
 * HasDefaultViewModelProviderFactory. Otherwise it uses the fragment's default factory.
 */
class ViewModelFactoryLambda(
    val fragment: UserDashboardFragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
