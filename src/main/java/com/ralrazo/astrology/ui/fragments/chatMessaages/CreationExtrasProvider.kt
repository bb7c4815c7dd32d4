/*
 * Supplies creation extras from a lazily resolved owner: the owner's default extras when it has a
 * default view model factory, otherwise CreationExtras.Empty.
 */
package com.ralrazo.astrology.ui.fragments.chatMessaages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(val it: Lazy<*>) : () -> `CreationExtras` {

    override operator fun invoke(): `CreationExtras` =
        (this.it.value as ViewModelStoreOwner).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras ?: `CreationExtras`.`Empty`
}
