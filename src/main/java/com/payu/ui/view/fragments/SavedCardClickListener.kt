/*
 * Handles clicks for saved-card deletion on behalf of two fragment types: clickId 0 expects a
 * SavedCardsFragment owner, and any other id expects a SavedCardOptionFragment. Both paths first
 * check connectivity. Without internet, they register the network receiver and show a no-internet
 * snack bar; with it, they clear any snack bar and ask the API layer to delete the chosen option,
 * passing the fragment's view model to receive the result.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.fragment.app.Fragment
import com.payu.ui.DrawableIds
import com.payu.ui.StringIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

class SavedCardClickListener : View.OnClickListener {
    val owner: Fragment
    val clickId: Int
    val sheet: RoundedCornerBottomSheet

    constructor(owner: Fragment, sheet: RoundedCornerBottomSheet, clickId: Int) {
        this.owner = owner
        this.sheet = sheet
        this.clickId = clickId
    }

    override fun onClick(v: View?) {
        when (this.clickId) {
            0 -> {
                // The cast throws if the owner is not a SavedCardsFragment.
                val savedCardsFragment = owner as SavedCardsFragment
                val activity = savedCardsFragment.activity
                // Nothing happens while the activity is missing or finishing, and the sheet stays
                // open.
                if (activity != null && !activity.isFinishing) {
                    if (!(ViewUtils.isInternetAvailable(savedCardsFragment.context))) {
                        // In this branch the sheet is dismissed only when offline; when online it
                        // stays open while the deletion runs.
                        sheet.dismiss()
                        NetworkManager.registerReceiver(savedCardsFragment.requireContext().applicationContext)
                        ViewUtils.showSnackBar(
                            savedCardsFragment.resources.getString(StringIds.payu_no_internet_connection),
                            DrawableIds.payu_no_internet,
                            activity
                        )
                    } else {
                        ViewUtils.dismissSnackBar()
                        val savedCardsViewModel = savedCardsFragment.savedCardsViewModel
                        if (savedCardsViewModel != null) {
                            // deleteLoading is set to true before the selected card is checked, so
                            // it is raised even when no card is selected.
                            savedCardsViewModel.deleteLoading.value = true
                            val selectedCard = savedCardsViewModel.selectedCard
                            if (selectedCard != null) {
                                SdkUiInitializer.getApiLayer()
                                    ?.deleteSavedOption(selectedCard, savedCardsViewModel)
                            }
                        }
                    }
                }
            }

            else -> {
                // The cast throws if the owner is not a SavedCardOptionFragment.
                val savedCardFragment = owner as SavedCardOptionFragment
                if (!(ViewUtils.isInternetAvailable(savedCardFragment.requireContext()))) {
                    NetworkManager.registerReceiver(savedCardFragment.requireContext().applicationContext)
                    ViewUtils.showSnackBar(
                        savedCardFragment.resources.getString(StringIds.payu_no_internet_connection),
                        DrawableIds.payu_no_internet,
                        savedCardFragment.activity
                    )
                } else {
                    ViewUtils.dismissSnackBar()
                    val paymentOption = savedCardFragment.paymentOption
                    if (paymentOption != null) {
                        // The phone number is the second element of the stored user token pair;
                        // null becomes an empty string before the option is sent for deletion.
                        val userPhone: String? = Utils.getGlobalVaultStoredUserToken(
                            savedCardFragment.requireActivity().applicationContext
                        ).second
                        savedCardFragment.paymentOption?.phoneNumber = userPhone ?: ""
                        val savedCardViewModel = savedCardFragment.savedCardViewModel
                        if (savedCardViewModel != null) {
                            SdkUiInitializer.getApiLayer()
                                ?.deleteSavedOption(
                                    paymentOption,
                                    savedCardViewModel
                                )
                        }
                    }
                }
                // For this owner the sheet is dismissed in both the offline and the online case.
                sheet.dismiss()
            }
        }
    }
}
