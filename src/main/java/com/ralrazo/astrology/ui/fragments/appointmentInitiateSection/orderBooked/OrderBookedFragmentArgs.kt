/*
 * Holds the single navigation argument of the order-booked screen and rebuilds it from a Bundle.
 * fromBundle requires the key to be present, though its value may be null. It checks that the
 * model type can be stored in a Bundle, then reads and casts the stored value.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderBooked

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralrazo.astrology.data.network.response.WalletOrderCompleteModelData
import java.io.Serializable

/**
 * Null is accepted when the key exists but holds null.
 */
data class OrderBookedFragmentArgs(val walletOrderCompleteResponse: WalletOrderCompleteModelData?) :
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderBookedFragmentArgs {
            // Lets a stored Parcelable be unmarshalled with the app's own classes.
            bundle.setClassLoader(OrderBookedFragmentArgs::class.java.classLoader)
            return if (!bundle.containsKey("walletOrderCompleteResponse")) {
                throw IllegalArgumentException("Required argument \"walletOrderCompleteResponse\" is missing and does not have an android:defaultValue")
            } else {
                // Checks the declared class, not the stored value, so it fails the same way for
                // every bundle.
                if (!Parcelable::class.java.isAssignableFrom(WalletOrderCompleteModelData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(WalletOrderCompleteModelData::class.java)
                ) {
                    throw UnsupportedOperationException(
                        WalletOrderCompleteModelData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // A stored value of another type makes this cast throw ClassCastException.
                val walletOrderCompleteResponse =
                    bundle["walletOrderCompleteResponse"] as WalletOrderCompleteModelData?
                OrderBookedFragmentArgs(walletOrderCompleteResponse)
            }
        }
    }
}
