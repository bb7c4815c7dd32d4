/*
 * Rebuilds the order detail screen's arguments from a navigation Bundle in fromBundle. The checks
 * are nested in a fixed order: header, parentCommandGroupId, groupType, serviceSubCategory. The
 * first check that fails ends the call with an exception, so later keys are not read. Each of
 * these four must be present and non-null; LedgerId is optional and defaults to 0.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderInitiateDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.ServicesSubCategory
import java.io.Serializable

data class OrderInitiateDetailFragmentArgs(
    @JvmField
    val header: BaseUiModel,
    @JvmField
    val parentCommandGroupId: String,
    @JvmField
    val groupType: String,
    @JvmField
    val serviceSubCategory: ServicesSubCategory,
    @JvmField
    val LedgerId: Int,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderInitiateDetailFragmentArgs {
            val bundle2 = bundle
            // The class loader lets the bundle unmarshal the app's model classes, stored as
            // Parcelable or Serializable, before any value is read.
            bundle2.setClassLoader(OrderInitiateDetailFragmentArgs::class.java.classLoader)
            val header: BaseUiModel
            val parentCommandGroupId: String
            val groupType: String
            val serviceSubCategory: ServicesSubCategory
            val __ledgerId: Int
            // A missing key falls to the matching else at the bottom with a "missing" message. A
            // key that is present but null throws the "null value" message instead.
            if (bundle2.containsKey("header")) {
                // The test is on the declared class, not on the stored value. So if BaseUiModel
                // implemented neither interface, the call would throw
                // UnsupportedOperationException even with the key present.
                if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java) || Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                    // The stored value is cast to BaseUiModel?, so a value of another type raises
                    // ClassCastException rather than IllegalArgumentException.
                    header = bundle2["header"] as BaseUiModel?
                        ?: throw IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(BaseUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (bundle2.containsKey("parentCommandGroupId")) {
                    parentCommandGroupId = bundle2.getString("parentCommandGroupId") ?: throw IllegalArgumentException("Argument \"parentCommandGroupId\" is marked as non-null but was passed a null value.")
                    if (bundle2.containsKey("groupType")) {
                        groupType = bundle2.getString("groupType")
                            ?: throw IllegalArgumentException("Argument \"groupType\" is marked as non-null but was passed a null value.")
                        if (bundle2.containsKey("serviceSubCategory")) {
                            // Same pattern as header: the if-expression yields the cast value or
                            // throws, and the elvis turns a null result into
                            // IllegalArgumentException.
                            serviceSubCategory = (if (Parcelable::class.java.isAssignableFrom(
                                ServicesSubCategory::class.java
                            ) || Serializable::class.java.isAssignableFrom(
                                ServicesSubCategory::class.java
                            )) {
                                bundle2["serviceSubCategory"] as ServicesSubCategory?
                            } else {
                                throw UnsupportedOperationException(
                                    ServicesSubCategory::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }) ?: throw IllegalArgumentException("Argument \"serviceSubCategory\" is marked as non-null but was passed a null value.")
                            // Without the key the ledger id is 0, so a bundle holding only the
                            // four required keys yields LedgerId 0.
                            if (bundle2.containsKey("LedgerId")) {
                                __ledgerId = bundle2.getInt("LedgerId")
                            } else {
                                __ledgerId = 0
                            }
                            // Reached only after every required key has passed both the presence
                            // check and the null check.
                            return OrderInitiateDetailFragmentArgs(
                                header,
                                parentCommandGroupId,
                                groupType,
                                serviceSubCategory,
                                __ledgerId
                            )
                        } else {
                            throw IllegalArgumentException("Required argument \"serviceSubCategory\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"groupType\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"parentCommandGroupId\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"header\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
