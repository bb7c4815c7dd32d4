/*
 * Handles the order-detail screen's events, branching on the mode fixed at construction. Picker
 * and list events store the chosen category, state, city or service in the fragment's fields and
 * in the shared EditProfileViewModel, and update the bound views. Mode 3 validates the form and
 * then navigates to slot selection with those fields. Every mode needs a live binding. A service
 * must be stored by mode 4 or the list mode before mode 3 runs.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderInitiateDetail

import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.ListValues
import com.ralrazo.astrology.data.network.response.ServicesSubCategory

class OrderInitiateCallback(private val fragment: OrderInitiateDetailFragment, private val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (mode) {
            // Category chosen: its alias name becomes the shown category and title, and
            // homeViewModel loads that category's group.
            0 -> {
                val category = it as ServicesSubCategory
                val binding = fragment.binding
                fragment.profileViewModel.categoryId = category.aliasName

                fragment.homeViewModel.launchRequest(category.commanGroupId, fragment.orderViewModel.groupType)
                binding!!.categoryMtv.text = fragment.profileViewModel.categoryId
                binding.categoryTitleMtv.text = fragment.profileViewModel.categoryId
                // Kept so mode 3 sends the newly chosen group.
                fragment.groupId = category.commanGroupId
                binding.categoryDescriptionMtv.text =
                    Html.fromHtml(category.groupDescription, 0)
                // Runs once the description has been laid out.
                binding.categoryDescriptionMtv.post(Runnable {
                    binding.categoryDescriptionMtv.visibility = View.VISIBLE
                })
            }
            // State chosen: the first selected id becomes stateId, so ids ["12"] give
            // loadCities(12).
            1 -> {
                val binding = fragment.binding

                val selectedNames =
                    fragment.profileViewModel.selectedNames(it as ArrayList<ListValues>)

                fragment.profileViewModel.placeOfBirth = selectedNames
                binding!!.stateMtv.text = fragment.profileViewModel.placeOfBirth
                fragment.stateId = fragment.profileViewModel.selectedIds(it)[0]
                fragment.profileViewModel.loadCities(fragment.stateId.toInt())
                // Clears any city picked under the previous state.
                fragment.cityId = "0"
            }
            // City chosen: the first selected id becomes cityId, and stateId must still parse as
            // an Int.
            2 -> {
                val binding = fragment.binding

                val selectedNames =
                    fragment.profileViewModel.selectedNames(it as ArrayList<ListValues>)

                fragment.profileViewModel.dateOfBirth = selectedNames
                binding!!.cityMtv.text = fragment.profileViewModel.dateOfBirth
                fragment.cityId = fragment.profileViewModel.selectedIds(it)[0]
                fragment.profileViewModel.loadCities(fragment.stateId.toInt())
            }
            3 -> {
                val binding = fragment.binding
                // Checks stop at the first failure with a toast. A trimmed name "Ravi" (4 letters)
                // passes and "Ram" (3) fails; the description uses the same rule.
                if (binding!!.nameMtv.text.trim().length <= 3) {
                    Toast.makeText(fragment.context, "Name must contain more than three letters", Toast.LENGTH_LONG).show()
                    return
                }
                else if (fragment.stateId.isEmpty()) {
                    Toast.makeText(fragment.context, "State must be selected", Toast.LENGTH_LONG).show()
                    return
                }
                else if (binding.descriptionMcvMtv.text.trim().length <= 3) {
                    Toast.makeText(fragment.context, "Description must contain more than three letters", Toast.LENGTH_LONG).show()
                    return
                }
                // Arguments are positional, in the generated directions' order; service!! throws
                // if no service was stored.
                fragment.findNavController().navigate(
                    OrderInitiateDetailFragmentDirections.actionOrderInitiateDetailToSlotSelectionFragment(
                        fragment.duration,
                        fragment.stateId,
                        fragment.cityId,
                        fragment.categoryId,
                        fragment.itemName,
                        fragment.itemDescription,
                        fragment.service!!,
                        fragment.groupId,
                        binding.nameMtv.text.toString(),
                        fragment.orderViewModel.header,
                        binding.descriptionMcvMtv.text.trim().toString(),
                        fragment.selectedMode,
                    ),
                )
            }
            // Service tapped: its fields are copied for mode 3, so a duration of 30 is sent as
            // "30".
            4 -> {
                val service = it as AstroListResponseDataService
                val duration = service.duration.toString()
                fragment.duration = duration
                fragment.itemName = service.itemName
                fragment.itemDescription = service.itemDescription
                fragment.categoryId = service.categoryId.toString()
                fragment.service = service
            }
            else -> {
                val mList = it as List<AstroListResponseDataService?>?
                mList?.get(0)?.isSelected = true
                fragment.serviceAdapter!!.update(it as ArrayList<AstroListResponseDataService>)
                fragment.serviceAdapter!!.setSelectedPosition(0)
                fragment.duration = mList!![0]?.duration.toString()
                fragment.itemName = mList[0]?.itemName.toString()
                fragment.itemDescription = mList[0]?.itemDescription.toString()
                fragment.categoryId = mList[0]?.categoryId.toString()
                fragment.service = mList[0]
            }
        }
    }
}
