/*
 * Resolves KundliViewModel from the same app-wide store and class key as the prediction page,
 * giving the host that same shared instance.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliResultHost

import androidx.lifecycle.ViewModelProvider
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.KundliViewModel
import com.ralrazo.astrology.utils.AppContextHolder

internal val HostViewModelInitializer: () -> KundliViewModel = {
    ViewModelProvider(
        AppContextHolder.viewModelStore,
        ViewModelProvider.NewInstanceFactory()
    )[KundliViewModel::class.java]
}
