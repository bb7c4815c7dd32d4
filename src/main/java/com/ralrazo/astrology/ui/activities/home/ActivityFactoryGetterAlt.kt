/*
 * Invoking it returns HomeActivityNew's defaultViewModelProviderFactory, read fresh on every call,
 * as a factory-producing lambda.
 */
package com.ralrazo.astrology.ui.activities.home

import androidx.lifecycle.ViewModelProvider

class ActivityFactoryGetterAlt(private val activity: HomeActivityNew) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
