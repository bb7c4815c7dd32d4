/*
 * Rebuilds the low balance dialog's navigation arguments from a Bundle holding two required
 * non-null strings, lowBalanceMessage and myBalanceMessage.
 */
package com.ralrazo.astrology.ui.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

data class LowBalanceDialogArgs(
    val lowBalanceMessage: String,
    val myBalanceMessage: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LowBalanceDialogArgs {
            bundle.setClassLoader(LowBalanceDialogArgs::class.java.classLoader)
            // Keys are checked in order, lowBalanceMessage first, so when both are missing the
            // exception names only lowBalanceMessage.
            if (!bundle.containsKey("lowBalanceMessage")) {
                throw IllegalArgumentException("Required argument \"lowBalanceMessage\" is missing and does not have an android:defaultValue")
            } else {
                // A key that is present but mapped to null gets its own IllegalArgumentException,
                // distinct from the missing-key one; a bundle with lowBalanceMessage set and
                // myBalanceMessage absent passes here and fails at the next check.
                val string = bundle.getString("lowBalanceMessage")
                    ?: throw IllegalArgumentException("Argument \"lowBalanceMessage\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("myBalanceMessage")) {
                    throw IllegalArgumentException("Required argument \"myBalanceMessage\" is missing and does not have an android:defaultValue")
                } else {
                    val string1 = bundle.getString("myBalanceMessage")
                        ?: throw IllegalArgumentException("Argument \"myBalanceMessage\" is marked as non-null but was passed a null value.")
                    return LowBalanceDialogArgs(string, string1)
                }
            }
        }
    }

    override fun toString(): String {
        return "LowBalanceDialogFragmentArgs(lowBalanceMessage=$lowBalanceMessage, myBalanceMessage=$myBalanceMessage)"
    }
}
