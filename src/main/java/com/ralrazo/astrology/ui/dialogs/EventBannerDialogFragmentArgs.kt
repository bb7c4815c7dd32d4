/*
 * Reads the banner dialog's navigation arguments from a Bundle. The key must be present, but its
 * value may be null.
 */
package com.ralrazo.astrology.ui.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralrazo.astrology.data.network.response.BannerModel
import java.io.Serializable

data class EventBannerDialogFragmentArgs(
    val bannersData: BannerModel?
) : NavArgs {
    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventBannerDialogFragmentArgs {
            val __bannersData : BannerModel?
            if (bundle.apply { classLoader = EventBannerDialogFragmentArgs::class.java.classLoader }.containsKey("bannersData")) {
                // The read below goes ahead only when BannerModel is Parcelable or Serializable;
                // otherwise UnsupportedOperationException is thrown before the bundle is touched.
                if (!Parcelable::class.java.isAssignableFrom(BannerModel::class.java) &&
                        !Serializable::class.java.isAssignableFrom(BannerModel::class.java)) {
                    throw UnsupportedOperationException(BannerModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The deprecated untyped get is cast to a nullable BannerModel, so a key that is
                // present but null yields args with null bannersData.
                __bannersData = bundle.get("bannersData") as BannerModel?
            } else {
                throw IllegalArgumentException("Required argument \"bannersData\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return EventBannerDialogFragmentArgs(__bannersData)
        }
    }
}
