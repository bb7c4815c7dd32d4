/*
 * Holds the OTP verification sheet's four navigation arguments and rebuilds them from a Bundle.
 * fromFragment is optional and defaults to false. countryCode, number and userRole are required
 * non-null strings. A missing key, or a key present with a null value, throws
 * IllegalArgumentException.
 */
package com.ralrazo.astrology.ui.dialogs.authentication

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class VerifyOtpBottomSheetArgs

(
    
    val countryCode: String,
    
    val number: String,
    
    val userRole: String,
    
    val fromFragment: Boolean
) : NavArgs {

    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyOtpBottomSheetArgs {
            // Sets the class loader before any read so that values are unparcelled with this app's
            // classes.
            bundle.classLoader = VerifyOtpBottomSheetArgs::class.java.classLoader
            val __fromFragment : Boolean
            // An absent key gives false, and a present key is read as stored.
            if (bundle.containsKey("fromFragment")) {
                __fromFragment = bundle.getBoolean("fromFragment")
            } else {
                __fromFragment = false
            }
            // The required strings are checked in the order countryCode, number, userRole, so the
            // first missing one is the one reported.
            val __countryCode : String?
            if (bundle.containsKey("countryCode")) {
                __countryCode = bundle.getString("countryCode")
                // containsKey alone is not enough, since a key stored with a null value passes it
                // but fails here.
                if (__countryCode == null) {
                    throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
            }
            val __number : String?
            if (bundle.containsKey("number")) {
                __number = bundle.getString("number")
                if (__number == null) {
                    throw IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"number\" is missing and does not have an android:defaultValue")
            }
            val __userRole : String?
            if (bundle.containsKey("userRole")) {
                __userRole = bundle.getString("userRole")
                if (__userRole == null) {
                    throw IllegalArgumentException("Argument \"userRole\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userRole\" is missing and does not have an android:defaultValue")
            }
            return VerifyOtpBottomSheetArgs(
                countryCode = __countryCode,
                number = __number,
                userRole = __userRole,
                fromFragment = __fromFragment
            )
        }
    }
}
