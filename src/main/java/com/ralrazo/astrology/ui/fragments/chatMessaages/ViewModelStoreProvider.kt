/*
 * For modes 0 through 22, reads the lazy source and returns its owner's viewModelStore; any other
 * mode returns the source unchanged.
 */
package com.ralrazo.astrology.ui.fragments.chatMessaages

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(val source: Any, val mode: Int) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        in 0..22 -> (source as kotlin.Lazy<*>).value.let { (it as ViewModelStoreOwner).viewModelStore }
        else -> source
    }
}
