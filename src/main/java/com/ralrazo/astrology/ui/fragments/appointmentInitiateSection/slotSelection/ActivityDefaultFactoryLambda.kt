/*
 * When invoked, returns the hosting activity's default ViewModel factory. requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityDefaultFactoryLambda(val fragment: SlotSelectionFragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = this.fragment.requireActivity().defaultViewModelProviderFactory
}
