/*
 * Reads the ledgerInfo navigation argument back out of a Bundle, failing on a missing key, an
 * unusable type or a null value, checked in that order.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.dasha

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralrazo.astrology.data.network.response.LedgerInfoProfile
import java.io.Serializable

data class DashaFragmentArgs(
    val ledgerInfo: LedgerInfoProfile,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DashaFragmentArgs {
            // Setting the class loader first lets the bundle rebuild LedgerInfoProfile from
            // parcelled or serialized data using this app's classes.
            bundle.classLoader = DashaFragmentArgs::class.java.classLoader
            val ledgerInfo = if (!bundle.containsKey("ledgerInfo")) {
                throw IllegalArgumentException("Required argument \"ledgerInfo\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(LedgerInfoProfile::class.java) ||
                    Serializable::class.java.isAssignableFrom(LedgerInfoProfile::class.java)
                ) {
                    // A stored value of another type fails this cast with ClassCastException
                    // rather than with one of the messages here.
                    bundle.get("ledgerInfo") as LedgerInfoProfile?
                } else {
                    throw UnsupportedOperationException(
                        LedgerInfoProfile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            // A key present with a null value gets past the checks above and is rejected here with
            // IllegalArgumentException.
            requireNotNull(ledgerInfo) {
                "Argument \"ledgerInfo\" is marked as non-null but was passed a null value."
            }
            return DashaFragmentArgs(ledgerInfo)
        }
    }
}
