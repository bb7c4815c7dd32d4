/*
 * Picks the creation extras for a lazily resolved view model store owner, using its default extras
 * when it supplies a default factory and CreationExtras.Empty otherwise.
 */
package com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OrderDetailsCreationExtrasLambda(private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras>
{
    override fun invoke(): CreationExtras {
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

}
