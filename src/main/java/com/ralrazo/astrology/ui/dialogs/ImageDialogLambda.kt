/*
 * Click handler for ImageDialogFragment. The non-zero path posts a "download_image" result
 * carrying TRUE through the fragment's parent fragment manager, so a listener there learns a
 * download was asked for, and the dialog is dismissed right after.
 */
package com.ralrazo.astrology.ui.dialogs

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

// mode 0 closes the dialog, any other mode requests the image download first
class ImageDialogLambda(
    val fragment: ImageDialogFragment,
    val mode: Int
) : Function1<Any?,Any> {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val view = p1 as View
                fragment.dismiss()
                return Unit
            }
            else -> {
                val view = p1 as View
                fragment.setFragmentResult("download_image", bundleOf(Pair("download_image", java.lang.Boolean.TRUE)))
                fragment.dismiss()
                return Unit
            }
        }
    }
}
