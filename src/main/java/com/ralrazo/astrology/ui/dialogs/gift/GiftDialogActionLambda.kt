/*
 * Runs one step of a gift purchase as a no-argument callback. Confirmation steps show
 * BaseActivity's common dialog titled with the item name. They pass a new instance set to a
 * submitting action as its callback, so the purchase is sent only after the user confirms.
 * Submitting steps read the user from preferences and call commonViewModel.fetchAstrologers. They
 * pass the ledger id, the service, the payment amounts as strings, the current ping and the gift
 * page.
 */
package com.ralrazo.astrology.ui.dialogs.gift

import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.ChatEvent

// action 0 and 2 send the purchase, 1 asks to confirm a dakshina, any other asks to confirm a puja booking
class GiftDialogActionLambda(
    private val fragment: GiftBottomSheet,
    private val service: AstroListResponseDataService,
    private val action: Int,
) : () -> Unit {


    override fun invoke() {
        // Any action other than 0, 1 or 2, negatives included, takes the puja branch.
        when (action) {
            0 -> {
                val user = AppHelper.getUserFromPref()
                // Nothing is sent when no user is stored or the user has no ledgerId. The ping
                // argument becomes the string "null" when the network status or its ping is null.
                // The cast throws if the status holds some other type.
                user?.ledgerId?.let { ledgerId ->
                    fragment.commonViewModel.fetchAstrologers(
                        ledgerId,
                        fragment.paymentFields.varMrpAmount.toString(),
                        service,
                        fragment.paymentFields.varBaseAmount.toString(),
                        fragment.paymentFields.varDiscountAmount.toString(),
                        fragment.paymentFields.varTaxAmount.toString(),
                        fragment.paymentFields.varFinalAmount.toString(),
                        "",
                        (fragment.homeViewModel.networkStatusLiveData.value as ChatEvent?)?.value?.ping.toString(), fragment.gift_viewModel.page
                    )
                }
            }
            1 -> {
                (fragment.context as BaseActivity).showCommonDialog(
                    service.itemName,
                    "Send Dakshina",
                    true,
                    false,
                    GiftDialogActionLambda(fragment, service, 0),
                )
            }
            // Makes the same call as action 0; only the confirmation dialog that leads here
            // differs.
            2 -> {
                val user = AppHelper.getUserFromPref()
                user?.ledgerId?.let { ledgerId ->
                    fragment.commonViewModel.fetchAstrologers(ledgerId,fragment.paymentFields.varMrpAmount.toString(), service,fragment.paymentFields.varBaseAmount.toString(),fragment.paymentFields.varDiscountAmount.toString(),fragment.paymentFields.varTaxAmount.toString(),fragment.paymentFields.varFinalAmount.toString(),"",
                        (fragment.homeViewModel.networkStatusLiveData.value as ChatEvent?)?.value?.ping.toString(), fragment.gift_viewModel.page
                    )
                }
            }
            else -> {
                (fragment.context as BaseActivity).showCommonDialog(
                    service.itemName,
                    "Book Puja",
                    true,
                    false,
                    GiftDialogActionLambda(fragment, service, 2),
                )
            }
        }
    }
}
