/*
 * Chooses the verification sheet's ViewModel factory when invoked: the lazy owner's default
 * factory if the owner offers one, otherwise the sheet's own default factory.
 */
package com.ralrazo.astrology.ui.dialogs.authentication

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class VerifyOtpViewModelFactory(
    private val sheet: VerifyOtpBottomSheet,
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: sheet.defaultViewModelProviderFactory
    }
}
