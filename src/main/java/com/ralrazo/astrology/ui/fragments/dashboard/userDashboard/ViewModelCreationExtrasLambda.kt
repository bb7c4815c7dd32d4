/*
 * Reading ownerLazy.value resolves the owner. Its default creation extras are used when it
 * implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty is used otherwise.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda(
    val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
