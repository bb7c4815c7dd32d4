/*
 * Hands back the activity's default view-model factory, for view models the fragment shares with
 * its host activity.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDetailsFill

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class KundliActivityFactoryLambda(
    val fragment: KundliFragment,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    public override operator fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached.
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
