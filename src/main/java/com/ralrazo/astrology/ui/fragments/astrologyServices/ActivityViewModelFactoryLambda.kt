/*
 * Gives the hosting activity's default factory, so view models created with it use the activity's
 * setup.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(private val fragment: AstrologyServicesFragment): () -> ViewModelProvider.Factory  {
    override operator fun invoke(): ViewModelProvider.Factory  {
        // requireActivity throws if the fragment is not attached, so this may only run after
        // attachment.
        return  fragment.requireActivity().defaultViewModelProviderFactory
    }
}
