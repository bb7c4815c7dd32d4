package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderInitiateDetail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelProvider.Factory] for a ViewModel: the default factory of the
 * store owner when it has one, otherwise the fragment's default factory.
 */
public class ViewModelFactoryProducer(
    private val fragment: OrderInitiateDetailFragment,
    private val viewModelStoreLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * The lazy owner is resolved only when a factory is first asked for, so the owner need not
     * exist when this producer is built.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = viewModelStoreLazy.value
        // An owner without its own default factory falls back to the fragment's factory rather
        // than failing.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
