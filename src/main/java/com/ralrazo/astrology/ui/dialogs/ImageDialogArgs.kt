/*
 * Rebuilds the image dialog's navigation arguments from a Bundle, which must carry a non-null
 * "messageUrl" string.
 */
package com.ralrazo.astrology.ui.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

data class ImageDialogArgs(
    val messageUrl: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageDialogArgs {
            bundle.setClassLoader(ImageDialogArgs::class.java.classLoader)
            // A missing key and a key mapped to null fail separately, each with
            // IllegalArgumentException, so no args object exists without a URL.
            if (!bundle.containsKey("messageUrl")) {
                throw IllegalArgumentException("Required argument \"messageUrl\" is missing and does not have an android:defaultValue")
            } else {
                val string = bundle.getString("messageUrl")
                    ?: throw IllegalArgumentException("Argument \"messageUrl\" is marked as non-null but was passed a null value.")
                return ImageDialogArgs(string)
            }
        }
    }

    override fun toString(): String {
        return "ImageDialogFragmentArgs(messageUrl=$messageUrl)"
    }
}
