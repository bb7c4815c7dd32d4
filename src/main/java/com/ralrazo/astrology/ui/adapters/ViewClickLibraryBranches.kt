// AnalyticsUtils members used below are internal to the PayU UI module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralrazo.astrology.ui.adapters

import android.view.View
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.SavedCardsListAdapter
import com.payu.ui.model.adapters.UpiIntentAdapter
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.fragments.x

/**
 * Not built: types 4 and up of ViewClickListener, which the release build merged from the PayU
 * checkout UI (saved-card and UPI-intent list clicks, the payment-option proceed clicks); only the
 * PayU SDK copies, which stay out of the build, build the listener with them. Kept here
 * (src/main/not-built.txt).
 */
class ViewClickLibraryBranches(
    val owner: Any?,
    val position: Int,
    val type: Int,
    val item: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any type not listed here, including 0 to 3, reaches else, which needs an x owner and a
        // UPIOption item.
        when (type) {
            4 -> {
                // owner is the adapter and item is its view holder; the nullable v is passed
                // through as it is.
                SavedCardsListAdapter.ViewHolder.b(
                    owner as SavedCardsListAdapter,
                    position,
                    item as SavedCardsListAdapter.ViewHolder,
                    v
                )
            }
            5 -> {
                // Here item is a View, and position comes before the clicked view.
                UpiIntentAdapter.a(owner as UpiIntentAdapter, item as View, position, v)
            }
            6 -> {
                // The cast smart-casts owner for the rest of the branch. requireActivity throws if
                // the fragment is not attached.
                ViewUtils.hideSoftKeyboard((owner as x).requireActivity())
                // A null optionDetail skips the payment update, but the analytics below still run.
                // A non-null list must hold at least one entry.
                val option = (item as PaymentMode).optionDetail?.get(0)
                // The category is cleared on the option object itself before the payment model is
                // built from it.
                option?.category = null
                option?.let {
                    val paymentModel = Utils.getPaymentModel(it, null)
                    // A null model from getPaymentModel skips updatePaymentState.
                    paymentModel?.let { it1 ->
                        SdkUiInitializer.apiLayer?.updatePaymentState(
                            it1,
                            ViewUtils.getToolbar(owner.requireContext(), it.additionalCharge)
                        )
                    }
                }
                // This branch always logs under the BNPL name, whatever type the PaymentMode has.
                // Nothing is logged if that name is null.
                AnalyticsUtils.getCTANameValueForPaymentType(PaymentType.BNPL)?.also {
                    AnalyticsUtils.logTilesData(
                        owner.requireContext(),
                        it,
                        "Tiles Proceed Clicked",
                        owner.U,
                        position
                    )
                    // This call takes the same values as logTilesData, but position and owner.U
                    // swap places.
                    AnalyticsUtils.logTilesDataForKibana(
                        owner.requireContext(),
                        it,
                        "Tiles Proceed Clicked",
                        position,
                        owner.U
                    )
                }
            }
            else -> {
                ViewUtils.hideSoftKeyboard((owner as x).requireActivity())
                // The UPIOption cast smart-casts item, so additionalCharge is read from it. The
                // model goes straight to updatePaymentState, with no null branch as in type 6.
                SdkUiInitializer.apiLayer?.updatePaymentState(
                    Utils.getPaymentModel((item as UPIOption), null),
                    ViewUtils.getToolbar(
                        owner.requireContext(),
                        item.additionalCharge
                    )
                )
                // This branch logs under the UPI name, using the same two calls and argument
                // orders as type 6.
                AnalyticsUtils.getCTANameValueForPaymentType(PaymentType.UPI)
                    ?.also { analyticsName ->
                        AnalyticsUtils.logTilesData(
                            owner.requireContext(),
                            analyticsName,
                            "Tiles Proceed Clicked",
                            owner.U,
                            position
                        )
                        AnalyticsUtils.logTilesDataForKibana(
                            owner.requireContext(),
                            analyticsName,
                            "Tiles Proceed Clicked",
                            position,
                            owner.U
                        )
                    }
            }
        }
    }
}
