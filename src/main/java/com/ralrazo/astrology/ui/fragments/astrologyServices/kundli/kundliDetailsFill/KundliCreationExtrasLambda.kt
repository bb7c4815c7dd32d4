/*
 * Produces creation extras for a view model whose owner is resolved lazily, so the owner is only
 * read when invoked.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDetailsFill

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class KundliCreationExtrasLambda(
    val ownerLazy: Lazy<*>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    public override operator fun invoke(): CreationExtras {
        // Reading the lazy value resolves the owner here; the cast throws if it is not a
        // ViewModelStoreOwner.
        val owner = this.ownerLazy.value as ViewModelStoreOwner
        val factoryOwner: HasDefaultViewModelProviderFactory? =
            owner as? HasDefaultViewModelProviderFactory
        // Owners without default view-model support add no extras, so Empty is returned.
        return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
