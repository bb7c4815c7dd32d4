/*
 * Carries the ledgerInfo profile that ChartsFragment needs. fromBundle rebuilds it from a
 * navigation Bundle and rejects a missing key, a null value, or a type that is neither Parcelable
 * nor Serializable.
 */
package com.ralrazo.astrology.ui.fragments.charts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralrazo.astrology.data.network.response.LedgerInfoProfile
import java.io.Serializable

data class ChartsFragmentArgs(val ledgerInfo: LedgerInfoProfile) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChartsFragmentArgs {
            // The class loader is set so that Parcelable entries can be unmarshalled with the
            // app's classes.
            bundle.setClassLoader(ChartsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("ledgerInfo")) {
                throw java.lang.IllegalArgumentException("Required argument \"ledgerInfo\" is missing and does not have an android:defaultValue")
            }
            // The check is on the declared class, not on the stored value, so an unsupported type
            // fails even when the key is present.
            val ledgerInfo = if (Parcelable::class.java.isAssignableFrom(LedgerInfoProfile::class.java) ||
                Serializable::class.java.isAssignableFrom(LedgerInfoProfile::class.java)) {
                // A key that is present but holds null still throws.
                bundle.get("ledgerInfo") as LedgerInfoProfile?
                    ?: throw java.lang.IllegalArgumentException("Argument \"ledgerInfo\" is marked as non-null but was passed a null value.")
            } else {
                throw java.lang.UnsupportedOperationException(LedgerInfoProfile::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return ChartsFragmentArgs(ledgerInfo)
        }
    }
}
