/*
 * Carries the typed dial code, number, header, OTP type and origin flag from the send-OTP screen
 * to the verify-OTP screen as a navigation action. NavController.navigate reads actionId and
 * arguments, and the arguments getter builds a fresh Bundle on every read. equals, hashCode and
 * toString all cover the same five fields, so two actions with equal values compare and hash
 * alike.
 */
package com.ralrazo.astrology.ui.fragments.authentication.sendOtp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.response.BaseUiModel
import java.io.Serializable

public class ActionSendOtpToVerifyOtp(
    public val countryCode: String,
    public val number: String,
    public val header: BaseUiModel,
    public val userRole: String,
    public val fromFragment: Boolean,
) : NavDirections {
    override val actionId: Int = ResourceIds.action_sendOtpNewFragment_to_verifyOtpNewFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The destination reads these values back by the same string keys, so a key renamed
            // here must be renamed on the reading side too.
            bundle.putBoolean("fromFragment", this.fromFragment)
            bundle.putString("countryCode", this.countryCode)
            bundle.putString("number", this.number)
            // The choice between Parcelable and Serializable is made from the BaseUiModel class
            // itself, not from the instance. If the class is neither, every read of arguments
            // throws.
            if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                bundle.putParcelable("header", this.header as Parcelable)
            } else {
                val serializable = Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)
                if (serializable) {
                    bundle.putSerializable("header", this.header as Serializable)
                } else {
                    throw UnsupportedOperationException(BaseUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            bundle.putString("userRole", this.userRole)
            return bundle
        }

    /**
     * Folds the five field hashes as ((((c*31+n)*31+h)*31+u)*31+f). The Boolean adds 1231 for true
     * and 1237 for false, as on the JVM.
     */
    public override fun hashCode(): Int {
        var result = countryCode.hashCode()
        result = result * 31 + this.number.hashCode()
        result = result * 31 + this.header.hashCode()
        result = result * 31 + this.userRole.hashCode()
        result = result * 31 + this.fromFragment.hashCode()
        return result
    }

    public override fun toString(): String {
        return "ActionSendOtpNewFragmentToVerifyOtpNewFragment(countryCode=" + this.countryCode +
            ", number=" + this.number +
            ", header=" + this.header +
            ", userRole=" + this.userRole +
            ", fromFragment=" + this.fromFragment + ")"
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionSendOtpToVerifyOtp) {
            return false
        }
        if (this.countryCode != other.countryCode) {
            return false
        }
        if (this.number != other.number) {
            return false
        }
        if (this.header != other.header) {
            return false
        }
        if (this.userRole != other.userRole) {
            return false
        }
        return this.fromFragment == other.fromFragment
    }
}
