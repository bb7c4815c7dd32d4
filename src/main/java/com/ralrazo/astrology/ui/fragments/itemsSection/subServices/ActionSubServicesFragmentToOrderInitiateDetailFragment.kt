/*
 * Describes the navigation from the sub-services screen to the order-initiate detail screen,
 * packing five values into a Bundle under fixed keys. Each read of arguments builds a new Bundle.
 * header and serviceSubCategory are written as Parcelable when their declared type implements it,
 * otherwise as Serializable, and otherwise the read throws UnsupportedOperationException.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.subServices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.ServicesSubCategory
import java.io.Serializable

data class ActionSubServicesFragmentToOrderInitiateDetailFragment(
    val header: BaseUiModel,
    val parentCommandGroupId: String,
    val groupType: String,
    val serviceSubCategory: ServicesSubCategory,
    val LedgerId : Int
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a type implementing both interfaces is always stored
            // with putParcelable.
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
            if (Parcelable::class.java.isAssignableFrom(ServicesSubCategory::class.java)) {
                result.putParcelable("serviceSubCategory", this.serviceSubCategory as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ServicesSubCategory::class.java)) {
                result.putSerializable("serviceSubCategory", this.serviceSubCategory as
                        Serializable)
            } else {
                throw UnsupportedOperationException(ServicesSubCategory::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key is case-sensitive, so the receiving side has to read "LedgerId" with the
            // capital L as written here.
            result.putInt("LedgerId", this.LedgerId)
            return result
        }

    /**
     * The action id selects the navigation graph edge, and the arguments above go to that edge's
     * destination.
     */
    override val actionId: Int
        get() = R.id.action_subServicesFragment_to_orderInitiateDetailFragment
}
