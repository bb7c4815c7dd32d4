/*
 * Supplies the HomeActivityNew default ViewModel factory on each invoke, for use as a factory
 * lambda.
 */
package com.ralrazo.astrology.ui.activities.home

import androidx.lifecycle.ViewModelProvider

class ActivityFactoryGetter(private val activity: HomeActivityNew) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
