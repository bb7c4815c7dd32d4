/*
 * Function object that hands back the activity's default ViewModel provider factory on each
 * invocation.
 */
package com.ralrazo.astrology.ui.activities.home

import androidx.lifecycle.ViewModelProvider

class HomeSecondViewModelFactoryProvider(private val activity: HomeActivityNew) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
