/*
 * Each time this shared object is called with no arguments, it shows a long "Revealed" toast using
 * the application instance as context.
 */
package com.ralrazo.astrology.ui.dialogs.scratchCardDialog

import android.widget.Toast
import com.ralrazo.astrology.utils.MyApp

object RevealToastAction : () -> Unit {
    override fun invoke() {
        Toast.makeText(MyApp.instance, "Revealed", Toast.LENGTH_LONG).show()
    }
}
