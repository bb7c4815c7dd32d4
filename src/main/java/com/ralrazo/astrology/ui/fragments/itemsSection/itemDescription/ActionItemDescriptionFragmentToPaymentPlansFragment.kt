/*
 * Describes the navigation step from the item description screen to the payment plans screen,
 * carrying a header, a payment type and optional payment data. Navigation reads actionId to pick
 * the destination and arguments to fill its Bundle. The keys "header", "paymentType" and
 * "paymentData" must match what the receiving screen reads.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.custom.PaymentFieldsObject
import com.ralrazo.astrology.utils.PaymentType
import java.io.Serializable

public data class ActionItemDescriptionFragmentToPaymentPlansFragment(
  public val `header`: BaseUiModel,
  public val paymentType: PaymentType,
  public val paymentData: PaymentFieldsObject?,
) : NavDirections {
  override public val actionId: Int =
      R.id.action_itemDescriptionFragment_to_paymentPlansFragment

  /**
   * Builds a new Bundle on every read. Each check looks at the declared class, not the runtime
   * object, so the branch taken is fixed for each type.
   */
  override public val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
        result.putParcelable("header", this.`header` as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
        result.putSerializable("header", this.`header` as Serializable)
      } else {
        // Only header fails hard here. A payment type or payment data whose class is neither
        // Parcelable nor Serializable is left out of the Bundle without error.
        throw UnsupportedOperationException(BaseUiModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
        result.putParcelable("paymentType", this.paymentType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
        result.putSerializable("paymentType", this.paymentType as Serializable)
      }
      if (Parcelable::class.java.isAssignableFrom(PaymentFieldsObject::class.java)) {
        // The nullable cast lets a null paymentData be stored under its key as null instead of
        // throwing.
        result.putParcelable("paymentData", this.paymentData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PaymentFieldsObject::class.java)) {
        result.putSerializable("paymentData", this.paymentData as Serializable?)
      }
      return result
    }
}
