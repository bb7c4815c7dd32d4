/*
 * Turns a click into an accept callback: index 0 reports true and any other index reports false,
 * each with the dialog's service type name.
 */
package com.ralrazo.astrology.ui.dialogs

import android.view.View

class BooleanCallbackLambda(private val callbacks: OrderRequestDialog, private val index: Int) : Function1<View, Unit> {
    override fun invoke(p1: View) = when (index) {
        0->callbacks.callback.onAccept(true, callbacks.serviceTypeName)
        else -> callbacks.callback.onAccept(false, callbacks.serviceTypeName)
    }
}
