/*
 * Carries the arguments for navigating from the professionals screen to the order initiate detail
 * screen. It exposes a fixed action id and builds a Bundle on each read of arguments. Each value
 * is stored under its property name, and the two model objects are written as Parcelable or
 * Serializable, whichever their declared class implements. Equality and hashing cover all five
 * fields, so two actions with equal values are interchangeable.
 */
package com.ralrazo.astrology.ui.fragments.professionals

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.ServicesSubCategory
import java.io.Serializable

public class ProfessionalsToOrderInitiateDetailAction(
  public val header: BaseUiModel,
  public val parentCommandGroupId: String,
  public val groupType: String,
  public val serviceSubCategory: ServicesSubCategory,
  public val LedgerId: Int,
) : NavDirections {
  public override val actionId: Int =
      ResourceIds.action_professionalsFragment_to_orderInitiateDetailFragment

  /**
   * Builds a new Bundle on every access, so changes to a returned Bundle never reach later reads.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The test uses the declared class, not the runtime object. The cast then relies on every
      // instance sharing that interface, and it throws UnsupportedOperationException only when the
      // class implements neither.
      if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
        result.putParcelable("header", this.header as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
        result.putSerializable("header", this.header as Serializable)
      } else {
        throw UnsupportedOperationException(BaseUiModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("parentCommandGroupId", this.parentCommandGroupId)
      result.putString("groupType", this.groupType)
      // The same Parcelable-then-Serializable order applies here, so a class implementing both is
      // always stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(ServicesSubCategory::class.java)) {
        result.putParcelable("serviceSubCategory", this.serviceSubCategory as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ServicesSubCategory::class.java)) {
        result.putSerializable("serviceSubCategory", this.serviceSubCategory as Serializable)
      } else {
        throw UnsupportedOperationException(ServicesSubCategory::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("LedgerId", this.LedgerId)
      return result
    }

  /**
   * Folds the fields in declaration order with multiplier 31, and Int overflow wraps. For example,
   * if every field hash is 0 and LedgerId is 5, the result is 5.
   */
  public override fun hashCode(): Int {
    var result = header.hashCode()
    result = 31 * result + parentCommandGroupId.hashCode()
    result = 31 * result + groupType.hashCode()
    result = 31 * result + serviceSubCategory.hashCode()
    result = 31 * result + LedgerId
    return result
  }

  /**
   * The label differs from the class name, so log lines show that label rather than this type.
   */
  public override fun toString(): String {
    return "ActionProfessionalsFragmentToOrderInitiateDetailFragment(header=${this.header}, parentCommandGroupId=${this.parentCommandGroupId}, groupType=${this.groupType}, serviceSubCategory=${this.serviceSubCategory}, LedgerId=${this.LedgerId})"
  }

  /**
   * Compares fields in the same order as hashCode, so equal actions always have equal hash codes.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfessionalsToOrderInitiateDetailAction) return false
    if (this.header != other.header) return false
    if (this.parentCommandGroupId != other.parentCommandGroupId) return false
    if (this.groupType != other.groupType) return false
    if (this.serviceSubCategory != other.serviceSubCategory) return false
    if (this.LedgerId != other.LedgerId) return false
    return true
  }
}
