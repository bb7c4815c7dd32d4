/*
 * Chooses the view model factory by resolving the lazy owner first and using its default factory
 * when it has one, falling back to the bottom sheet's own default factory otherwise.
 */
package com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OrderDetailsViewModelFactoryLambda(private val sheet: OrderBasicDetailBottomSheet, private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: sheet.defaultViewModelProviderFactory
    }

}
