/*
 * Supplies the host activity's default ViewModel factory so the banner fragment can create its
 * ViewModel.
 */
package com.ralrazo.astrology.ui.dialogs

import androidx.lifecycle.ViewModelProvider

class EventBannerFactoryLambda(
    private val fragment: EventBannerDialogFragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
