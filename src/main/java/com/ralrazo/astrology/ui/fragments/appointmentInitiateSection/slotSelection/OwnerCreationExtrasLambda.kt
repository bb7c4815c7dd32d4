/*
 * Reading lazyOwner.value forces the lazy owner into existence. The lambda then returns that
 * owner's default creation extras when it provides them, and CreationExtras.Empty otherwise.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerCreationExtrasLambda(val lazyOwner: Lazy<ViewModelStoreOwner>) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = (this.lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
