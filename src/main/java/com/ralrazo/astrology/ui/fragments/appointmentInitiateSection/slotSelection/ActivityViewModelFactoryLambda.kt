/*
 * Gives the hosting activity's default ViewModel provider factory on each invocation. It throws
 * IllegalStateException through requireActivity while the fragment is detached.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryLambda(val fragment: SlotSelectionFragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = this.fragment.requireActivity().defaultViewModelProviderFactory
}
