/*
 * A no-argument function object; each invoke reads the factory from the activity again, so nothing
 * is cached here.
 */
package com.ralrazo.astrology.chat

// Supplies ChatActivity's default view model factory
class ViewModelFactoryGetter5(private val _instance: ChatActivity) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory { return _instance.defaultViewModelProviderFactory }
}
