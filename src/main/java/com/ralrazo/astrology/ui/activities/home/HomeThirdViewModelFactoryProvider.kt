/*
 * Function object whose invoke returns the activity's defaultViewModelProviderFactory, unchanged,
 * on every call.
 */
package com.ralrazo.astrology.ui.activities.home

import androidx.lifecycle.ViewModelProvider

class HomeThirdViewModelFactoryProvider(private val activity: HomeActivityNew) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
