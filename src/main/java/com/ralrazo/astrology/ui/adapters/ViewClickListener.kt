// AnalyticsUtils members used below are internal to the PayU UI module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralrazo.astrology.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.data.network.response.AppointmentListModelData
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

// type selects which owner/item pair this listener serves
class ViewClickListener(
    val owner: Any?,
    val position: Int,
    val type: Int,
    val item: Any?
) : View.OnClickListener {
    /**
     * Each type value expects a matching owner and item class; a mismatch fails with a
     * ClassCastException at click time.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (owner as BindingViewHolder).onSelect.invoke(
                    item as AppointmentListModelData,
                    position
                )
            }
            1 -> {
                (owner as OrderRowViewHolder).onSelect.invoke(
                    item as AppointmentListModelData,
                    position
                )
            }
            // The old row is refreshed before selectedPosition moves and the new row after, so
            // both rows redraw; with selectedPosition 2 and position 5, rows 2 and 5 update.
            2 -> {
                owner as CategoryAdapter
                owner.notifyItemChanged(owner.selectedPosition)
                owner.selectedPosition = position
                owner.notifyItemChanged(owner.selectedPosition)
                // Resetting selectedId to -1 means the list position alone marks the choice from
                // here on.
                owner.selectedProfileTypeId = -1
                (item as CategoryHolder).onClick.invoke(null)
            }
            3 -> {
                // The earlier index is saved first because the refresh calls run only after
                // selectedPosition has changed.
                owner as ServicesAdapter
                val previousSelectedIndex: Int = owner.selectedPosition
                owner.selectedPosition = position
                owner.notifyItemChanged(previousSelectedIndex)
                owner.notifyItemChanged(owner.selectedPosition)
                // The empty string clears the stored id, and the same empty value is passed to the
                // click callback.
                owner.selectedId = ""
                (item as ServiceItemHolder).onClick.invoke("")
            }
            4 -> {
                SavedCardsListAdapter.ViewHolder.b(
                    owner as SavedCardsListAdapter,
                    position,
                    item as SavedCardsListAdapter.ViewHolder,
                    v
                )
            }
            5 -> {
                UpiIntentAdapter.a(owner as UpiIntentAdapter, item as View, position, v)
            }
            // Closes the keyboard before the payment state changes. Only the first option detail
            // is used, and its category is cleared before the payment model is built.
            6 -> {
                ViewUtils.hideSoftKeyboard((owner as x).requireActivity())
                val option = (item as PaymentMode).optionDetail?.get(0)
                option?.category = null
                option?.let {
                    val paymentModel = Utils.getPaymentModel(it, null)
                    paymentModel?.let { it1 ->
                        SdkUiInitializer.apiLayer?.updatePaymentState(
                            it1,
                            ViewUtils.getToolbar(owner.requireContext(), it.additionalCharge)
                        )
                    }
                }
                // Analytics runs only when a CTA name exists for BNPL, and both loggers get the
                // same name, label and position.
                AnalyticsUtils.getCTANameValueForPaymentType(PaymentType.BNPL)?.also {
                    AnalyticsUtils.logTilesData(
                        owner.requireContext(),
                        it,
                        "Tiles Proceed Clicked",
                        owner.U,
                        position
                    )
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
                // This is the default branch, so any type above 6 treats the item as a UPIOption.
                ViewUtils.hideSoftKeyboard((owner as x).requireActivity())
                SdkUiInitializer.apiLayer?.updatePaymentState(
                    Utils.getPaymentModel((item as UPIOption), null),
                    ViewUtils.getToolbar(
                        owner.requireContext(),
                        item.additionalCharge
                    )
                )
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

    /**
     * Secondary constructor with type before item; it forwards the arguments to the primary one in
     * owner, position, type, item order.
     */
    constructor(
        owner: RecyclerView.Adapter<*>,
        position: Int,
        item: RecyclerView.ViewHolder,
        type: Int
    ) : this(owner, position, type, item)
}
