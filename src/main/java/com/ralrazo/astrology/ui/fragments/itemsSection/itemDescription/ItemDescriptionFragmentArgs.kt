/*
 * Holds the single required header argument of the item description screen and rebuilds it from a
 * Bundle. fromBundle accepts a Bundle only when it has a non-null "header" entry; otherwise it
 * throws instead of returning a partial object.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralrazo.astrology.data.network.response.BaseUiModel
import java.io.Serializable

public data class ItemDescriptionFragmentArgs(
  public val `header`: BaseUiModel,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ItemDescriptionFragmentArgs {
      // The class loader is set first so that a custom Parcelable header can be unmarshalled from
      // the Bundle.
      bundle.setClassLoader(ItemDescriptionFragmentArgs::class.java.classLoader)
      val __header : BaseUiModel?
      if (bundle.containsKey("header")) {
        if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
          // The cast succeeds only when the stored value is a BaseUiModel; a value of another type
          // under this key throws ClassCastException.
          __header = bundle.get("header") as BaseUiModel?
        } else {
          throw UnsupportedOperationException(BaseUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__header == null) {
          throw IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"header\" is missing and does not have an android:defaultValue")
      }
      return ItemDescriptionFragmentArgs(__header)
    }
  }
}
