/*
 * Describes the navigation step from the order detail screen to slot selection and packs its
 * twelve values into the Bundle the destination reads. Each value goes under a key spelled like
 * its property: strings go in with putString, LedgerId with putInt, and the two model objects as
 * Parcelable or Serializable, depending on which interface their classes implement.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderInitiateDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.BaseUiModel
import java.io.Serializable

public data class ActionOrderInitiateDetailFragmentToSlotSelectionFragment(
    public val duration: String,
    public val stateId: String,
    public val cityId: String,
    public val categoryId: String,
    public val title: String,
    public val description: String,
    public val orderTypeModel: AstroListResponseDataService,
    public val commandGroupId: String,
    public val name: String,
    public val header: BaseUiModel,
    public val caseDescription: String,
    public val LedgerId: Int
) : NavDirections {
  /**
   * The navigation controller follows this action resource and hands the arguments Bundle to the
   * destination.
   */
  override public val actionId: Int =
      ResourceIds.action_orderInitiateDetailFragment_to_slotSelectionFragment

  override public val arguments: Bundle
    get() {
      // A new Bundle is built on every read of arguments, so editing one result does not change
      // this object.
      val result = Bundle()
      result.putString("duration", this.duration)
      result.putString("stateId", this.stateId)
      result.putString("cityId", this.cityId)
      result.putString("categoryId", this.categoryId)
      result.putString("title", this.title)
      result.putString("description", this.description)
      // Parcelable is tested before Serializable, so a class implementing both is stored as
      // Parcelable. A class implementing neither makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(AstroListResponseDataService::class.java)) {
        result.putParcelable("orderTypeModel", this.orderTypeModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AstroListResponseDataService::class.java)) {
        result.putSerializable("orderTypeModel", this.orderTypeModel as Serializable)
      } else {
        throw UnsupportedOperationException(AstroListResponseDataService::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("commandGroupId", this.commandGroupId)
      result.putString("name", this.name)
      if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
        result.putParcelable("header", this.header as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
        result.putSerializable("header", this.header as Serializable)
      } else {
        throw UnsupportedOperationException(BaseUiModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("caseDescription", this.caseDescription)
      // The key keeps the capital L, so the reading side must use "LedgerId" exactly.
      result.putInt("LedgerId", this.LedgerId)
      return result
    }
}
