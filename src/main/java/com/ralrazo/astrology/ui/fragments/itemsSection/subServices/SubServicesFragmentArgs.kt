/*
 * Rebuilds the sub-services screen's navigation arguments from a Bundle: a required header and an
 * optional ServicesType flag. fromBundle sets the class loader and reads header as a Parcelable or
 * Serializable BaseUiModel. It throws when header is absent or null, and falls back to false for
 * ServicesType.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.subServices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralrazo.astrology.data.network.response.BaseUiModel
import java.io.Serializable

 data class SubServicesFragmentArgs(
    val header: BaseUiModel,
    val ServicesType: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubServicesFragmentArgs {
            bundle.setClassLoader(SubServicesFragmentArgs::class.java.classLoader)
            val __header : BaseUiModel?
            if (bundle.containsKey("header")) {
                if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                    // The type check is on BaseUiModel itself; a stored value of another type
                    // fails on this cast with ClassCastException.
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
            val __ServicesType : Boolean
            if (bundle.containsKey("ServicesType")) {
                // getBoolean returns false when the stored value is not a boolean, which is the
                // same result as an absent key.
                __ServicesType = bundle.getBoolean("ServicesType")
            } else {
                __ServicesType = false
            }
            return SubServicesFragmentArgs(__header, __ServicesType)
        }
    }
}
