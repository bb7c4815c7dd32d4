/*
 * Chooses the view-model factory for a lazily resolved owner. The owner's own default factory is
 * used when the owner offers one, and the fragment's default factory is the fallback otherwise.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDetailsFill

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class KundliDefaultFactoryLambda(
    val fragment: KundliFragment,
    val ownerLazy: Lazy<*>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    public override operator fun invoke(): ViewModelProvider.Factory {
        // Resolving the lazy here fixes the owner at first use; the cast throws if it is not a
        // ViewModelStoreOwner.
        val owner = this.ownerLazy.value as ViewModelStoreOwner
        val factoryOwner: HasDefaultViewModelProviderFactory? =
            owner as? HasDefaultViewModelProviderFactory
        if (factoryOwner != null) {
            val defaultFactory: ViewModelProvider.Factory? = factoryOwner.defaultViewModelProviderFactory
            if (defaultFactory != null) {
                return defaultFactory
            }
        }

        // Reached when the owner lacks default view-model support or returns no factory.
        return this.fragment.defaultViewModelProviderFactory
    }
}
