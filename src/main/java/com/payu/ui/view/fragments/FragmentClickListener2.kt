/*
 * Handles clicks on the saved-cards screen for one of three actions, chosen by the `type` code
 * fixed when the listener is created: toggling more/less cards, opening the add-card flow, or
 * dismissing the fragment's bottom sheet.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.View
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.model.utils.AnalyticsUtils

class FragmentClickListener2(
    val savedCardsFragment: SavedCardsFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            MORE_LESS -> {
                if (savedCardsFragment.activity != null && !savedCardsFragment.activity!!.isFinishing) {
                    // The result of this comparison is not used.
                    savedCardsFragment.viewMoreCardsText?.text.toString()
                        .equals(savedCardsFragment.activity!!.applicationContext.getString(R.string.payu_view_more_cards))
                }

                // The label text is passed as it currently reads. If `viewMoreCardsText` is null,
                // Kotlin's `toString()` on null yields the string "null".
                val viewModel = savedCardsFragment.savedCardsViewModel
                viewModel?.moreLessClicked(savedCardsFragment.viewMoreCardsText?.text.toString())
            }
            ADD_CARD_CLICK -> {
                if (savedCardsFragment.activity != null && !savedCardsFragment.activity!!.isFinishing) {
                    AnalyticsUtils.logCardsL2ClickEvents(
                        savedCardsFragment.activity!!.applicationContext, "Add Card", false
                    )
                }

                // The origin is forwarded so the new `AddCardFragment` can read it back from its
                // arguments under "initiated_from".
                val from = savedCardsFragment.initiatedFrom
                val addCardFragment = AddCardFragment()
                val args = Bundle()
                args.putSerializable("initiated_from", from)
                addCardFragment.arguments = args
                // Only the exact value "Sodexo" takes the SODEXO route with `PaymentType.SODEXO`.
                // Any other value, null included, opens "ADD CARD" with `PaymentType.CARD`.
                if (savedCardsFragment.initiatedFrom != "Sodexo") {
                    savedCardsFragment.activityViewModel?.showPaymentOption(addCardFragment,
                        "ADD CARD", PaymentType.CARD)
                } else {
                    savedCardsFragment.activityViewModel?.showPaymentOption(addCardFragment,
                        "SODEXO", PaymentType.SODEXO)
                }
            }
            else -> {
                // Any `type` other than 0 or 1 lands here. It dismisses the sheet only while the
                // activity exists and is not finishing.
                if (savedCardsFragment.activity != null && !savedCardsFragment.activity!!.isFinishing) {
                    savedCardsFragment.bottomSheet?.dismiss()
                }
            }
        }
    }

    /**
     * These codes must match the values passed to the constructor. Unlisted codes fall through to
     * the dismiss branch.
     */
    private companion object {
        const val MORE_LESS = 0
        const val ADD_CARD_CLICK = 1
    }
}
