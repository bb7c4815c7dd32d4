/*
 * Resolves the lazy owner and returns its default ViewModel factory when it implements
 * HasDefaultViewModelProviderFactory. Otherwise it falls back to the fragment's own default
 * factory.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerOrFragmentFactoryLambda(val fragment: SlotSelectionFragment, val lazyOwner: Lazy<ViewModelStoreOwner>) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = (this.lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: this.fragment.defaultViewModelProviderFactory
}
