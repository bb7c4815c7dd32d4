/*
 * Rebuilds the bottom sheet's navigation arguments from a Bundle. It turns the stored parcelable
 * array back into a typed category array and throws if the entry is missing or null.
 */
package com.ralrazo.astrology.ui.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ralrazo.astrology.data.network.response.AstroCategoryResponseData

data class ChatMessagesBottomSheetArgs(
    val categoryList: Array<AstroCategoryResponseData>
) : NavArgs {
    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatMessagesBottomSheetArgs {
            val __categoryList: Array<AstroCategoryResponseData>?
            if (bundle.apply { classLoader = ChatMessagesBottomSheetArgs::class.java.classLoader }.containsKey("categoryList")) {
                val categoryListParcelableArray = bundle.getParcelableArray("categoryList")
                // Each element is cast one at a time because getParcelableArray yields
                // Parcelable[]; an element of another type throws ClassCastException.
                __categoryList = categoryListParcelableArray?.let { array ->
                    Array(array.size) { anyNonNull ->
                        array[anyNonNull] as AstroCategoryResponseData
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryList\" is missing and does not have an android:defaultValue")
            }
            if (__categoryList == null) {
                throw IllegalArgumentException("Argument \"categoryList\" is marked as non-null but was passed a null value.")
            }
            return ChatMessagesBottomSheetArgs(__categoryList)
        }
    }
}
