/*
 * Supplies the hosting activity's default ViewModel factory when invoked; requireActivity throws
 * if the fragment is not attached at that moment.
 */
package com.ralrazo.astrology.ui.fragments.authentication.sendOtp

import androidx.lifecycle.ViewModelProvider

internal class ProviderFactoryLambda(
    private val fragment: SendOtpNewFragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val activity = fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
