/*
 * Supplies the KundliViewModel through a ViewModelProvider bound to AppContextHolder.context, so
 * every caller gets the same instance for that owner.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDosha

import androidx.lifecycle.ViewModelProvider
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.KundliViewModel
import com.ralrazo.astrology.utils.AppContextHolder

object KundliViewModelInitializer : () -> KundliViewModel {
    override fun invoke(): KundliViewModel =
        ViewModelProvider(
            AppContextHolder.context,
            ViewModelProvider.NewInstanceFactory()
        ).get(KundliViewModel::class.java)
}
