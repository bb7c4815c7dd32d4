/*
 * Zero-argument function returning the host activity's default ViewModel factory; requireActivity
 * throws once the dialog is detached.
 */
package com.ralrazo.astrology.ui.dialogs

import kotlin.jvm.internal.Lambda

class ActivityFactoryLambda(private val fragment: PickerDialogFragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
