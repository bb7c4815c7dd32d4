package com.ralrazo.astrology.chat

import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLambda(private val fragment: ChatFragment) : Function0<ViewModelProvider.Factory> {
    /**
     * Supplies the hosting activity's default factory, so view models are built with
     * activity-level defaults.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
