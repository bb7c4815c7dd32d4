/*
 * Returns the KundliViewModel held in the app-wide ViewModelStore, so every caller of this lazy
 * initializer shares one instance.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliPrediction

import androidx.lifecycle.ViewModelProvider
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.KundliViewModel
import com.ralrazo.astrology.utils.AppContextHolder

internal val KundliViewModelInitializer: () -> KundliViewModel = {
    ViewModelProvider(
        AppContextHolder.viewModelStore,
        ViewModelProvider.NewInstanceFactory()
    )[KundliViewModel::class.java]
}
