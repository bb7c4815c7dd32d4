/*
 * Runs one step of booking a puja for the fragment's service, with the step chosen by mode. A
 * nonzero mode opens a confirmation dialog whose confirm action is a mode-0 copy of this object.
 * Confirming therefore sends the booking request with the fragment's payment amounts, and
 * cancelling shows the cancellation toast.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription

import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.ChatEvent

class PujaBookingLambda(
    private val fragment: ItemDescriptionFragment,
    private val service: AstroListResponseDataService,
    private val mode: Int,
) : Function0<Unit> {
    /**
     * For a nonzero mode the fragment's context must be a BaseActivity, or the cast throws.
     */
    override fun invoke() {
        // Mode 0 sends the booking; any other mode first asks for confirmation.
        when (mode) {
            0 -> {
                // Nothing is sent when there is no stored user or ledger id. The amounts are
                // passed as text, and a missing ping becomes the string "null" through the string
                // template.
                AppHelper.getUserFromPref()?.ledgerId?.let { ledgerId ->
                    fragment.commonViewModel.fetchAstrologers(
                        ledgerId,
                        "${fragment.paymentFields.varMrpAmount}",
                        service,
                        "${fragment.paymentFields.varBaseAmount}",
                        "${fragment.paymentFields.varDiscountAmount}",
                        "${fragment.paymentFields.varTaxAmount}",
                        "${fragment.paymentFields.varFinalAmount}",
                        "", "${(fragment.homeViewModel.networkStatusLiveData.value as ChatEvent?)?.value?.ping}", 0,
                    )
                }
            }

            else -> (fragment.context as BaseActivity).showCommonDialog(
                title = "Book Puja",
                okButtonText = "Book Puja",
                cancelButtonVisible = false,
                isCancelable = true,
                onConfirmClick = PujaBookingLambda(fragment, service, 0),
                onCancelClick = { CancelToastLambda.cancelToast() },
            )
        }
    }
}
