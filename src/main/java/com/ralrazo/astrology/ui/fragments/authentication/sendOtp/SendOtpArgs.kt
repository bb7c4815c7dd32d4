/*
 * Holds the arguments the send-OTP screen receives: a required header and a fromFragment flag.
 * fromBundle rebuilds them from the navigation Bundle, while equals and hashCode compare and hash
 * both fields together.
 */
package com.ralrazo.astrology.ui.fragments.authentication.sendOtp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralrazo.astrology.data.network.response.BaseUiModel
import java.io.Serializable

public class SendOtpArgs public constructor(
    public val header: BaseUiModel,
    public val fromFragment: Boolean,
) : NavArgs {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SendOtpArgs) {
            return false
        }
        if (this.header != other.header) {
            return false
        }
        return this.fromFragment == other.fromFragment
    }

    /**
     * Example: a header hash of 2 with fromFragment true gives 2*31 + 1231 = 1293, since a true
     * Boolean hashes to 1231 and false to 1237.
     */
    public override fun hashCode(): Int {
        val headerHash = (this.header.hashCode() * 31)
        return headerHash + this.fromFragment.hashCode()
    }

    public override fun toString(): String {
        return "SendOtpNewFragmentArgs(header=" + this.header + ", fromFragment=" + this.fromFragment + ")"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SendOtpArgs {
            // The class loader is set before any read so that a Parcelable header can be
            // unmarshalled with the app's own classes.
            bundle.setClassLoader(SendOtpArgs::class.java.classLoader)
            // A missing fromFragment defaults to false. A missing or null header throws
            // IllegalArgumentException, and a BaseUiModel that is neither Parcelable nor
            // Serializable throws UnsupportedOperationException.
            val fromFragment = if (bundle.containsKey("fromFragment")) {
                bundle.getBoolean("fromFragment")
            } else {
                false
            }
            if (!bundle.containsKey("header")) {
                throw IllegalArgumentException("Required argument \"header\" is missing and does not have an android:defaultValue")
            } else {
                val canReturn = Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java)
                if (!canReturn && !Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                    throw UnsupportedOperationException(BaseUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    val header = bundle.get("header") as BaseUiModel?
                    if (header == null) {
                        throw IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value.")
                    } else {
                        return SendOtpArgs(header, fromFragment)
                    }
                }
            }
        }
    }
}
