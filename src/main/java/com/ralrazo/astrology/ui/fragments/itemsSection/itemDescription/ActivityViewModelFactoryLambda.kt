/*
 * Supplies the host activity's default ViewModel factory on demand; requireActivity throws
 * IllegalStateException if the fragment is detached when this is invoked.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(
    private val fragment: ItemDescriptionFragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
