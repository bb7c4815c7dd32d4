/*
 * Chooses the ViewModel factory for a send-OTP sheet: the lazily resolved owner's default factory
 * when the owner provides one, otherwise the sheet's own default factory.
 */
package com.ralrazo.astrology.ui.dialogs.authentication

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class SendOtpViewModelFactoryFallback(
    private val sheet: SendOtpBottomSheet,
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: sheet.defaultViewModelProviderFactory
    }
}
