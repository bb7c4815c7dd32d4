/*
 * Navigates from the sheet's parent fragment to the payment plans screen. It passes a "Recharge"
 * model, PaymentType.GIFT and the sheet's payment fields. It picks the chat graph's plans
 * destination only when the current destination is the chat astrologer profile.
 */
package com.ralrazo.astrology.ui.dialogs.gift

import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.PaymentPlansFragmentArgs
import com.ralrazo.astrology.utils.PaymentType

// action 0 opens the recharge plans, 1 and 2 supply the activity's view model store and extras, others return the fragment
class GiftDialogNavLambda(private val fragment: GiftBottomSheet, private val action: Int) : () -> Any {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                // requireParentFragment throws if the sheet is not hosted inside another fragment.
                val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment.requireParentFragment())
                val destination = navController.currentDestination
                val paymentFields = fragment.paymentFields
                // A null current destination falls through to the non-chat plans screen.
                if (destination != null && destination.id == ResourceIds.astrologerProfileFragmentChat) {
                    navController.navigate(
                        ResourceIds.paymentPlansFragmentChat,
                        PaymentPlansFragmentArgs(
                            BaseUiModel(
                                "Recharge", false, true
                            ),
                            PaymentType.GIFT,paymentFields
                        ).toBundle(),
                        null
                    )
                }else{
                    navController.navigate(
                        ResourceIds.paymentPlansFragment,
                        PaymentPlansFragmentArgs(
                            BaseUiModel(
                                "Recharge", false, true
                            ),
                            PaymentType.GIFT,paymentFields
                        ).toBundle(),
                        null
                    )
                }
                // Unit is returned so the navigation case still yields an Any.
                return Unit
            }
            // requireActivity throws if the fragment is not attached to an activity.
            1 -> return fragment.requireActivity().viewModelStore
            2 -> return fragment.requireActivity().defaultViewModelCreationExtras
            // Action 3 and any other value both return the fragment.
            3 -> return fragment
            else -> return fragment
        }
    }
}
