/*
 * Returns the lazily resolved owner's default creation extras when the owner supplies them,
 * otherwise CreationExtras.Empty. The owner is first resolved when this runs.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasFallbackLambda(
    val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
