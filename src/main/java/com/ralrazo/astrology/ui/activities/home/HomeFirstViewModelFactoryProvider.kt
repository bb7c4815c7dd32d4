/*
 * Function object that returns the activity's default ViewModel factory every time it is invoked.
 */
package com.ralrazo.astrology.ui.activities.home

import androidx.lifecycle.ViewModelProvider

class HomeFirstViewModelFactoryProvider(private val activity: HomeActivityNew) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
