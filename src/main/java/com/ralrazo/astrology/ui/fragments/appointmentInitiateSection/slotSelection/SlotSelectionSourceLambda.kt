/*
 * Returns a value picked by index. Indices 0 and 2 return the activity's ViewModelStore, and 1 and
 * 3 return its default creation extras. Index 4 returns the fragment's arguments, or throws
 * IllegalStateException when they are null. Any other index returns the fragment itself.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SlotSelectionSourceLambda(val fragment: SlotSelectionFragment, val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (index) {
            0 -> this.fragment.requireActivity().viewModelStore
            1 -> this.fragment.requireActivity().defaultViewModelCreationExtras
            2 -> this.fragment.requireActivity().viewModelStore
            3 -> this.fragment.requireActivity().defaultViewModelCreationExtras
            4 -> this.fragment.arguments
                ?: throw IllegalStateException("Fragment " + this.fragment + " has null arguments")
            else -> this.fragment
        }
}
