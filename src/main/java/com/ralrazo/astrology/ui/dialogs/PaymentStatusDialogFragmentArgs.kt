/*
 * Carries the payment dialog's navigation arguments and rebuilds them from a Bundle.
 * paymentMessage is required and must not be null, while paymentStatus falls back to false when
 * absent.
 */
package com.ralrazo.astrology.ui.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentStatusDialogFragmentArgs(
    val paymentMessage:String,
    val paymentStatus: Boolean = false
): NavArgs {
    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle) : PaymentStatusDialogFragmentArgs{
            // Named arguments are evaluated in source order, so the class loader is set before
            // either key is read. A paymentMessage that is present but null and one that is
            // missing both throw IllegalArgumentException, each with its own message.
            return PaymentStatusDialogFragmentArgs(
                paymentStatus = if(bundle.apply { classLoader = PaymentStatusDialogFragmentArgs::class.java.classLoader }.containsKey("paymentStatus")){
                    bundle.getBoolean("paymentStatus")} else false,

                paymentMessage = if (bundle.containsKey("paymentMessage")){ bundle.getString("paymentMessage") ?: throw IllegalArgumentException("Argument \"paymentMessage\" is marked as non-null but was passed a null value.")
                } else{ throw IllegalArgumentException( "Required argument \"paymentMessage\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
