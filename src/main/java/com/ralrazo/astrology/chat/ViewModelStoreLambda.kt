package com.ralrazo.astrology.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val lazyOwner: Lazy<ViewModelStoreOwner>, private val type: Int) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return when (type) {
            // Every branch returns the same store, so type never changes the result; reading the
            // value resolves the lazy owner.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> {
                lazyOwner.value.viewModelStore
            }
            else -> {
                lazyOwner.value.viewModelStore
            }
        }
    }
}
