/*
 * Describes the navigation from the sub-services screen to the selected-item screen, putting
 * selectedServiceId, groupType and header into a fresh Bundle on each read of arguments. The keys
 * are the ones SelectedItemFragmentArgs.fromBundle requires, so all three must be present for the
 * destination to rebuild its arguments.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.subServices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.BaseUiModel
import java.io.Serializable

data class ActionSubServicesFragmentToSelectedItemFragment(
    val selectedServiceId: String,
    val groupType: String,
    val header: BaseUiModel
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("selectedServiceId", this.selectedServiceId)
            result.putString("groupType", this.groupType)
            // As in the other direction class, Parcelable wins over Serializable when BaseUiModel
            // implements both.
            if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                result.putParcelable("header", this.header as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                result.putSerializable("header", this.header as Serializable)
            } else {
                throw UnsupportedOperationException(BaseUiModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_subServicesFragment_to_selectedItemFragment
}
