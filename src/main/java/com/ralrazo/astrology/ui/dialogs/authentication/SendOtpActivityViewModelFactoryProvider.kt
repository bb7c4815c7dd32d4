/*
 * Hands a send-OTP sheet its host activity's default ViewModel factory, so its view models are
 * built with activity-level defaults.
 */
package com.ralrazo.astrology.ui.dialogs.authentication

import androidx.lifecycle.ViewModelProvider

class SendOtpActivityViewModelFactoryProvider(private val sheet: SendOtpBottomSheet) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return sheet.requireActivity().defaultViewModelProviderFactory
    }
}
