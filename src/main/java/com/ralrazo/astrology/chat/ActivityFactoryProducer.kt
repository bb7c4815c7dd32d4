package com.ralrazo.astrology.chat

import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: ChatFragment) : Function0<ViewModelProvider.Factory> {
    /**
     * Returns the hosting activity's default factory; throws if the fragment is detached.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
