/*
 * Holds the navigation arguments for the payment plans screen and converts them to and from a
 * Bundle under the keys header, paymentType and paymentData. Each value is stored as Parcelable
 * when its declared class implements Parcelable, otherwise as Serializable. header is required and
 * must not be null. paymentType defaults to RECHARGE when its key is absent but must not be null
 * when present. paymentData may be absent or null.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.custom.PaymentFieldsObject
import com.ralrazo.astrology.utils.PaymentType
import java.io.Serializable

/**
 * These defaults match what fromBundle uses when the paymentType or paymentData key is missing.
 */
data class PaymentPlansFragmentArgs(val header: BaseUiModel, val paymentType: PaymentType = PaymentType.RECHARGE, val paymentData: PaymentFieldsObject? = null) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The check is on the declared class, not the runtime object, so every instance takes the
        // same branch.
        val headerParcelable = Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java)
        if (headerParcelable) {
            bundle.putParcelable("header", header as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                // header is required, so a type that is neither Parcelable nor Serializable throws
                // here, whereas the two optional values below are simply not written.
                throw UnsupportedOperationException(
                    BaseUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("header", header as Serializable)
        }
        val paymentTypeParcelable = Parcelable::class.java.isAssignableFrom(PaymentType::class.java)
        if (paymentTypeParcelable) {
            bundle.putParcelable("paymentType", paymentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
            bundle.putSerializable("paymentType", paymentType)
        }
        val paymentDataParcelable = Parcelable::class.java.isAssignableFrom(PaymentFieldsObject::class.java)
        if (paymentDataParcelable) {
            // A null paymentData is still written under its key, so fromBundle finds the key and
            // reads back null.
            bundle.putParcelable("paymentData", paymentData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentFieldsObject::class.java)) {
            bundle.putSerializable("paymentData", paymentData as Serializable?)
        }
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentPlansFragmentArgs {
            // Setting the class loader first lets get unparcel the app's own model classes.
            bundle.setClassLoader(PaymentPlansFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("header")) {
                throw IllegalArgumentException("Required argument \"header\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java) && !Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                throw UnsupportedOperationException(BaseUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null is rejected with IllegalArgumentException; a value of another type
            // fails the cast instead.
            val model = (bundle.get("header") as BaseUiModel?)
                ?: throw IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value.")
            val type: PaymentType
            if (bundle.containsKey("paymentType")) {
                if (!Parcelable::class.java.isAssignableFrom(PaymentType::class.java) && !Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    throw UnsupportedOperationException(
                        PaymentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Only a missing key falls back to RECHARGE; a key present with null throws.
                type = (bundle.get("paymentType") as PaymentType?)
                    ?: throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.")
            } else {
                type = PaymentType.RECHARGE
            }
            val paymentData: PaymentFieldsObject?
            if (bundle.containsKey("paymentData")) {
                if (!Parcelable::class.java.isAssignableFrom(PaymentFieldsObject::class.java) && !Serializable::class.java.isAssignableFrom(PaymentFieldsObject::class.java)) {
                    throw UnsupportedOperationException(
                        PaymentFieldsObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Unlike header and paymentType, a stored null is accepted here.
                paymentData = bundle.get("paymentData") as PaymentFieldsObject?
            } else {
                paymentData = null
            }
            return PaymentPlansFragmentArgs(model, type, paymentData)
        }
    }
}
