package com.ralrazo.astrology.utils

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * One process-wide ViewModelStoreOwner, so the kundli screens share a single KundliViewModel
 * across fragments; KundliFragment clears the store when the kundli form is left. storeOwner and
 * context are this same owner under the names the screens use.
 */
object AppContextHolder : ViewModelStoreOwner {
    /**
     * Created once per process; its view models live until the store is cleared, not with any
     * single screen.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    val storeOwner: ViewModelStoreOwner
        get() = this

    val context: ViewModelStoreOwner
        get() = this
}
