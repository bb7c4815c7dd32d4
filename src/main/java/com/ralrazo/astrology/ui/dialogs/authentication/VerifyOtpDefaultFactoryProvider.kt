/*
 * Provides the host activity's default ViewModel factory to the OTP verification sheet, and throws
 * if the sheet is not attached.
 */
package com.ralrazo.astrology.ui.dialogs.authentication

import androidx.lifecycle.ViewModelProvider

class VerifyOtpDefaultFactoryProvider(private val sheet: VerifyOtpBottomSheet) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return sheet.requireActivity().defaultViewModelProviderFactory
    }
}
