/*
 * Rebuilds the three navigation arguments of the selected-item screen from a Bundle, and throws as
 * soon as any of them is absent or null. fromBundle reads selectedServiceId and groupType as
 * strings and header as a BaseUiModel stored as Parcelable or Serializable, then passes all three
 * to the data class constructor. The keys match those written by
 * ActionSubServicesFragmentToSelectedItemFragment.arguments.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.selectedItem

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralrazo.astrology.data.network.response.BaseUiModel
import java.io.Serializable

data class SelectedItemFragmentArgs(
    val selectedServiceId: String,
    val groupType: String,
    val header: BaseUiModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectedItemFragmentArgs {
            // The class loader is set before any read so that a Parcelable or Serializable header
            // can be unmarshalled into the app's own BaseUiModel class.
            bundle.setClassLoader(SelectedItemFragmentArgs::class.java.classLoader)
            val __selectedServiceId : String?
            if (bundle.containsKey("selectedServiceId")) {
                // getString yields null both for a stored null and for a value of another type, so
                // either case ends in the exception below.
                __selectedServiceId = bundle.getString("selectedServiceId")
                if (__selectedServiceId == null) {
                    throw IllegalArgumentException("Argument \"selectedServiceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedServiceId\" is missing and does not have an android:defaultValue")
            }
            val __groupType : String?
            if (bundle.containsKey("groupType")) {
                __groupType = bundle.getString("groupType")
                if (__groupType == null) {
                    throw IllegalArgumentException("Argument \"groupType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupType\" is missing and does not have an android:defaultValue")
            }
            val __header : BaseUiModel?
            if (bundle.containsKey("header")) {
                // The check is on the declared type BaseUiModel, not on the stored value; if the
                // bundle holds some other type under "header", the cast throws ClassCastException
                // instead.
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
            return SelectedItemFragmentArgs(__selectedServiceId, __groupType, __header)
        }
    }
}
