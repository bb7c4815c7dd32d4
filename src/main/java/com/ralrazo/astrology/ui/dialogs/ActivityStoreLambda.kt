/*
 * Zero-argument function that reads from the dialog's host activity and uses callbackId to choose
 * what it returns.
 */
package com.ralrazo.astrology.ui.dialogs

import kotlin.jvm.internal.Lambda

class ActivityStoreLambda(private val fragment: PickerDialogFragment, private val callbackId: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        // Id 0 returns the activity's ViewModelStore, and every other id returns its default
        // creation extras.
        return when (callbackId) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
