/*
 * Rebuilds the astrologer profile screen's arguments from a navigation Bundle. fromBundle reads a
 * required "header" and an optional "professionalLedgerId". It fails fast when the header is
 * missing or null, and falls back to 0 when the id is absent.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralrazo.astrology.data.network.response.BaseUiModel
import java.io.Serializable

data class AstrologerProfileFragmentArgs(
    val header: BaseUiModel,
    val professionalLedgerId: Int = 0
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AstrologerProfileFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel BaseUiModel, which is an app
            // class rather than a framework class.
            bundle.setClassLoader(AstrologerProfileFragmentArgs::class.java.classLoader)
            val __header : BaseUiModel?
            if (bundle.containsKey("header")) {
                // The check depends only on BaseUiModel's declared type, so its result is the same
                // on every call; if the type implements neither interface, any bundle that holds a
                // header makes this throw.
                if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                    __header = bundle.get("header") as BaseUiModel?
                } else {
                    throw UnsupportedOperationException(BaseUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__header == null) {
                    throw IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"header\" is missing and does not have an android:defaultValue")
            }
            val __professionalLedgerId : Int
            // A missing key gives 0, which matches the constructor default; a present key is read
            // with getInt.
            if (bundle.containsKey("professionalLedgerId")) {
                __professionalLedgerId = bundle.getInt("professionalLedgerId")
            } else {
                __professionalLedgerId = 0
            }
            return AstrologerProfileFragmentArgs(__header, __professionalLedgerId)
        }
    }
}
