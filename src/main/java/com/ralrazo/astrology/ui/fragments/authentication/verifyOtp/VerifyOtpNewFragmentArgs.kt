/*
 * Holds the OTP screen's navigation arguments and rebuilds them from a Bundle. fromBundle reads
 * each key in turn: fromFragment is optional and defaults to false. countryCode, number, header
 * and userRole are required, and each throws IllegalArgumentException when its key is missing or
 * its value is null. header also needs BaseUiModel to implement Parcelable or Serializable, or it
 * throws UnsupportedOperationException.
 */
package com.ralrazo.astrology.ui.fragments.authentication.verifyOtp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralrazo.astrology.data.network.response.BaseUiModel
import java.io.Serializable

data class VerifyOtpNewFragmentArgs(
    val countryCode: String,
    val number: String,
    val header: BaseUiModel,
    val userRole: String,
    val fromFragment: Boolean
) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyOtpNewFragmentArgs {
            // The class loader must be set before reading so that a custom Parcelable or
            // Serializable header can be unmarshalled.
            bundle.setClassLoader(VerifyOtpNewFragmentArgs::class.java.classLoader)
            // A missing key gives false, and a present key returns the stored boolean.
            val __fromFragment: Boolean = if (bundle.containsKey("fromFragment")) {
                bundle.getBoolean("fromFragment")
            }
            else
                false


            val __countryCode : String?

            __countryCode = if (bundle.containsKey("countryCode")) {
                bundle.getString("countryCode")
                    ?: throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
            }

            val __number : String?

            __number = if (bundle.containsKey("number")) {
                bundle.getString("number")
                    ?: throw IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"number\" is missing and does not have an android:defaultValue")
            }

            val __header : BaseUiModel?
             __header = if (bundle.containsKey("header")) {
                    // This checks the BaseUiModel class itself, not the stored value, so the
                    // result is the same for every bundle.
                    if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)
                    ) {
                        // bundle.get is untyped, so a value of another type stored under "header"
                        // fails here with a ClassCastException.
                        bundle.get("header") as BaseUiModel?
                            ?: throw IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value.")
                    }
                    else {
                        throw UnsupportedOperationException(
                            BaseUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
            }
            else {
                throw IllegalArgumentException("Required argument \"header\" is missing and does not have an android:defaultValue")
            }

            val __userRole : String?

            __userRole = if (bundle.containsKey("userRole")) {
                bundle.getString("userRole")
                    ?: throw IllegalArgumentException("Argument \"userRole\" is marked as non-null but was passed a null value.")
            }
            else {
                throw IllegalArgumentException("Required argument \"userRole\" is missing and does not have an android:defaultValue")
            }

            // fromFragment is read first but passed last, matching the constructor's positional
            // order.
            return VerifyOtpNewFragmentArgs(
                __countryCode,
                __number,
                __header,
                __userRole,
                __fromFragment
            )
        }
    }
}
