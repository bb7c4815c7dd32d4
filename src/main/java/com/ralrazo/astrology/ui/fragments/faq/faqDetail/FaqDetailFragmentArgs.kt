/*
 * Holds the one required argument, "selectedFaq", for the FAQ detail screen and rebuilds it from a
 * Bundle. fromBundle checks three things in order: the key is present, FaqModelData is Parcelable
 * or Serializable, and the stored value is non-null. Any failed check throws, so a returned
 * instance always carries a FAQ. Being a data class, two instances are equal when their FAQs are
 * equal.
 */
package com.ralrazo.astrology.ui.fragments.faq.faqDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralrazo.astrology.data.network.response.FaqModelData
import java.io.Serializable

data class FaqDetailFragmentArgs(val selectedFaq: FaqModelData): NavArgs{

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqDetailFragmentArgs {
            // Sets the class loader so a parcelled FaqModelData can be unmarshalled with the app's
            // classes.
            bundle.setClassLoader(FaqDetailFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("selectedFaq")) throw IllegalArgumentException(
                    "Required argument \"selectedFaq\" is missing and does not have an android:defaultValue")

            // Tests the class, not the value, so every call gives the same result.
            if (!Parcelable::class.java.isAssignableFrom(FaqModelData::class.java) &&
                !Serializable::class.java.isAssignableFrom(FaqModelData::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${FaqModelData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast is to a nullable type, so a stored null goes to the else branch. A value of
            // another type would throw ClassCastException instead.
            @Suppress("DEPRECATION")
            val faq = bundle.get("selectedFaq") as FaqModelData?
            return if (faq != null) {
               FaqDetailFragmentArgs(
                    faq
                )
            } else {
                // Reached when the key exists but maps to null.
                throw IllegalArgumentException(
                    "Argument \"selectedFaq\" is marked as non-null but was passed a null value."
                )
            }
        }
    }
}
