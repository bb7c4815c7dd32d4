/*
 * Builds KundliViewModel in the store held by AppContextHolder, so repeated calls return the same
 * instance while that store keeps it.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDetailsFill

import androidx.lifecycle.ViewModelProvider
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.KundliViewModel
import com.ralrazo.astrology.utils.AppContextHolder
import kotlin.jvm.internal.Lambda

class KundliViewModelCreator(arity: Int) : Lambda<KundliViewModel>(arity), Function0<KundliViewModel> {
    public override operator fun invoke(): KundliViewModel {
        // NewInstanceFactory needs a public no-argument constructor on KundliViewModel.
        return ViewModelProvider(AppContextHolder.viewModelStore,
            ViewModelProvider.NewInstanceFactory()).get(KundliViewModel::class.java)
    }

    /**
     * One shared creator; arity 0 because invoke takes no arguments.
     */
    public companion object {
        @JvmField
        public val instance: KundliViewModelCreator = KundliViewModelCreator(0)
    }
}
