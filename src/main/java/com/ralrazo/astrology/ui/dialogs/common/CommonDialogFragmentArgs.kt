/*
 * Builds the dialog's four arguments from a Bundle. Every key must be present and both strings
 * must be non-null; otherwise it throws IllegalArgumentException naming the argument.
 */
package com.ralrazo.astrology.ui.dialogs.common

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommonDialogFragmentArgs(
    val title: String,
    val okButtonText: String,
    val cancelButtonVisible: Boolean,
    val isCancelable: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommonDialogFragmentArgs {
            // Sets the class loader before any reads so the bundle's contents are unpacked with
            // this class's loader.
            bundle.setClassLoader(CommonDialogFragmentArgs::class.java.classLoader)
            val title: String
            // A title that is present but null is rejected separately from a missing one, each
            // with its own message.
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val okButtonText: String
            // An empty string passes this check; the dialog then keeps its layout's OK label.
            if (bundle.containsKey("okButtonText")) {
                okButtonText = bundle.getString("okButtonText")
                    ?: throw IllegalArgumentException("Argument \"okButtonText\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"okButtonText\" is missing and does not have an android:defaultValue")
            }
            val cancelButtonVisible: Boolean
            // Presence is checked first because getBoolean would otherwise quietly return false
            // for a missing key.
            if (bundle.containsKey("cancelButtonVisible")) {
                cancelButtonVisible = bundle.getBoolean("cancelButtonVisible")
            } else {
                throw IllegalArgumentException("Required argument \"cancelButtonVisible\" is missing and does not have an android:defaultValue")
            }
            val isCancelable: Boolean
            if (bundle.containsKey("isCancelable")) {
                isCancelable = bundle.getBoolean("isCancelable")
            } else {
                throw IllegalArgumentException("Required argument \"isCancelable\" is missing and does not have an android:defaultValue")
            }
            // E.g. title "Hi", okButtonText "Yes", cancelButtonVisible true and isCancelable false
            // yield those four values in constructor order.
            return CommonDialogFragmentArgs(title, okButtonText, cancelButtonVisible, isCancelable)
        }
    }
}
