/*
 * Routes each value a LiveData emits for the EMI tenure screen to one fixed action on an
 * EmiTenuresFragment, chosen by the integer id the observer was built with. Each branch casts the
 * untyped value to the type it expects, then either updates the fragment's views or forwards a
 * call to its paymentViewModel or activityViewModel. Several branches share state:
 * InternalConfig.selectedOfferInfo, the fragment's emiList and installmentList, and
 * selectedEmiOption. Order matters between branches. Branch 25 must store selectedEmiOption before
 * branch 26 reads its fees. Branch 23 keeps the unfiltered tenure list in installmentList so that
 * later runs can filter or restore from it.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.EMIOption
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event

/**
 * The id is fixed for the life of the instance, so each registered observer expects exactly one
 * payload type; a payload of another type for that id fails at the cast in its branch.
 */
class FragmentUpdateObserver(private val fragment: EmiTenuresFragment, private val id: Int) :
    Observer<Any> {
    /**
     * Several branches call requireContext or requireActivity, which throw if the fragment is not
     * attached, so values must only be delivered while it is.
     */
    override fun onChanged(t: Any?) {
        when (id) {
            1 -> {
                fragment.paymentViewModel?.refresh()
            }

            2 -> {
                // The payload is passed through unchanged, including null.
                fragment.paymentViewModel?.selectOption(t as String?)
            }

            3 -> {
                val isOfferDataLoaded = t as Boolean
                // The snackbar is shown whatever the payload value is.
                ViewUtils.showSnackBar(
                    fragment.requireContext().resources.getString(StringIds.payu_tenure_revisit_message),
                    DrawableIds.payu_emi,
                    fragment.requireActivity()
                )
            }

            4 -> fragment.also {
                val isVisible = t as Boolean

                // Apply overlay to block interaction
                if (isVisible) {
                    // The listener is kept on the fragment so that the hide branch can pass the
                    // same instance back for removal from rootView.
                    it.layoutListener =
                        ViewUtils.attachViewTreeListener(it.rootView, it.transparentOverlay)
                    it.transparentOverlay?.visibility = View.VISIBLE
                    // The hide branch clears this touch listener again by setting it to null.
                    it.addCardScrollView?.setOnTouchListener(ConsumeTouchListener())
                } else {
                    ViewUtils.removeViewTreeListener(it.layoutListener, it.rootView)
                    it.transparentOverlay?.visibility = View.GONE
                    it.addCardScrollView?.setOnTouchListener(null)
                }
            }

            5 -> {
                val event = t as Event<Boolean>
                // Only a true content triggers; false or null content does nothing.
                if (event.contentIfNotHandled == true) {
                    com.bumptech.glide.load.model.m(fragment.requireContext(), 5).b()
                    fragment.paymentViewModel?.setLoading(true)
                }
            }

            6 -> {
                // Only the first element of the pair is read; the second is ignored.
                val isOfferFailed = t as Pair<Event<Boolean>, *>
                val event = isOfferFailed.first
                if (event.contentIfNotHandled == true) {
                    // A snackbar appears only when offer info exists, using its failureReason or
                    // the generic not-applicable text when that is null; loading is set on either
                    // path.
                    if (InternalConfig.selectedOfferInfo != null) {
                        ViewUtils.showSnackBar(
                            InternalConfig.selectedOfferInfo?.failureReason
                                ?: fragment.requireContext().getString(StringIds.payu_offer_not_applicable_on_this),
                            DrawableIds.verification,
                            fragment.requireActivity(),
                            ColorIds.payu_color_FCE9E9
                        )
                    }
                    fragment.paymentViewModel?.setLoading(true)
                }
            }

            7 -> {
                val hasBankList = t as Boolean
                if (hasBankList) {
                    // A false value leaves the keyboard as it is.
                    ViewUtils.hideSoftKeyboard(fragment.activity)
                }
            }

            8 -> {
                val save = t as Boolean
                if (save) {
                    fragment.saveCardSwitchLayout?.visibility = View.VISIBLE
                } else {
                    fragment.saveCardSwitchLayout?.visibility = View.GONE
                }
            }

            9 -> {
                fragment.isBackButtonMode = t as Boolean
            }

            // The request is built from the current offer and selections at the moment the event
            // is consumed.
            10 -> {
                val event = t as Event<Boolean>
                if (event.contentIfNotHandled == true) {
                    val selectedIssuers = mutableListOf<String>()
                    // Issuers are the keys of the selected offer's offerMap; with no offer or no
                    // map the list stays empty.
                    InternalConfig.selectedOfferInfo?.offerMap?.let {
                        val iterator = it.keys
                        iterator.forEach { title ->
                            selectedIssuers.add(title)
                        }
                    }
                    val selectedBankCodes = fragment.paymentViewModel?.selectedEmiOptions()
                        .orEmpty()
                    // The amount is parsed from the payment params; "1500.50" gives 1500.5, while
                    // a missing or non-numeric value such as "abc" gives 0.0.
                    val calculateEmiRequest = CalculateEmiRequest(
                        selectedBankCodes = selectedBankCodes,
                        selectedIssuers = selectedIssuers,
                        amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull()
                            ?: 0.0
                    )
                    fragment.paymentViewModel?.calculateEmi(calculateEmiRequest)
                }
            }

            11 -> {
                val showProgress = t as Event<Boolean>
                // Unlike branch 19, this hides the dialog both when the content is false and when
                // contentIfNotHandled yields null.
                if (showProgress.contentIfNotHandled == true) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }

            12 -> {
                val enablePay = t as Boolean
                if (enablePay) {
                    ViewUtils.enableView(fragment.payButton)
                } else {
                    ViewUtils.disableView(fragment.payButton)
                }
            }

            13 -> {
                val emiIcon = t as ImageDetails
                ImageViewUtils.setImage(fragment.emiIcon, emiIcon)
            }

            14 -> {
                fragment.footerEmiName?.text = t as String?
            }

            15 -> {
                // A fresh ArrayList replaces emiList even when the payload is null, which leaves
                // an empty list; each element added is option.clone() cast to EMIOption.
                val emiOptions = t as ArrayList<EMIOption>?
                fragment.emiList = ArrayList()
                if (emiOptions != null) {
                    for (option in emiOptions) {
                        fragment.emiList?.add(option.clone() as EMIOption)
                    }
                }
            }

            16 -> {
                val startFragmentId = t as Int
                // The bottom sheet is created and shown only when the activity is neither
                // finishing nor destroyed.
                if (!fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed
                ) {
                    fragment.bottomSheet = RoundedCornerBottomSheet.newInstance(startFragmentId)
                    fragment.bottomSheet?.show(
                        fragment.requireActivity().supportFragmentManager,
                        fragment.bottomSheet?.tag
                    )
                    // The fragment is registered as listener only after show has been called on
                    // the new sheet.
                    fragment.bottomSheet?.setListener(fragment)
                }
            }

            17 -> {
                val dismiss = t as Boolean
                // False leaves any open sheet in place.
                if (dismiss)
                    fragment.bottomSheet?.dismiss()
            }

            18 -> {
                val dismiss = t as Boolean
                // Behaves the same as branch 17: true dismisses the current sheet if there is one.
                if (dismiss)
                    fragment.bottomSheet?.dismiss()
            }

            19 -> {
                val showProgress = t as Boolean
                if (showProgress) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }

            0 -> {
                val siSummaryTitle = t as String?
                if (siSummaryTitle != null && siSummaryTitle.isNotEmpty()) {
                    fragment.siSummaryTitleLayout?.visibility = View.VISIBLE
                    fragment.siSummaryTitle?.text = siSummaryTitle
                }
            }

            20 -> {
                val title = t as String?
                if (title != null) {
                    fragment.emiSummaryLayout?.visibility = View.VISIBLE
                    fragment.emiSummaryTitle?.text = title
                } else {
                    fragment.emiSummaryLayout?.visibility = View.GONE
                }
            }

            21 -> {
                val processingFeeTitle = t as String?
                if (processingFeeTitle != null) {
                    fragment.emiSummaryProcessingFeeLayout?.visibility = View.VISIBLE
                    fragment.emiSummaryProcessingFeeTitle?.text = processingFeeTitle
                } else {
                    fragment.emiSummaryProcessingFeeLayout?.visibility = View.GONE
                }
            }

            22 -> {
                val selected = t as Boolean
                if (selected)
                    // False does nothing, so the current selection is kept.
                    fragment.paymentViewModel?.selectOption("EMI")
            }

            23 -> {
                val updateView = t as Boolean
                // Filtering runs when the flag is true and either no payment option is selected or
                // the selected offer is validated. For example, with isPaymentOptionSelected true
                // and isValidated false, control goes to the restore branch.
                if (updateView && (!InternalConfig.isPaymentOptionSelected || InternalConfig.selectedOfferInfo?.isValidated == true)) {
                    // The first run saves the unfiltered list; later runs keep that snapshot, so
                    // each filter starts from the full set of tenures.
                    if (fragment.installmentList.isNullOrEmpty()) {
                        fragment.installmentList = fragment.emiList
                    }
                    // When activityViewModel is null, the let yields null and emiList becomes
                    // null.
                    fragment.emiList = fragment.activityViewModel?.let {
                        val filteredList =
                            OfferFilterManager.handleEMITenureOnOfferSelection(fragment.installmentList)
                        // When no tenure matches the offer, the change-offer view is hidden and
                        // the full saved list is shown instead.
                        if (filteredList.isNullOrEmpty()) {
                            it.showChangeOfferView(false)
                            fragment.installmentList
                        } else {
                            filteredList
                        }
                    }

                    // The view model receives whichever list was chosen, but only if it is
                    // non-null.
                    fragment.emiList?.let { fragment.paymentViewModel?.installments = it }

                    val selectedIssuers = mutableListOf<String>()
                    InternalConfig.selectedOfferInfo?.offerMap?.let {
                        val iterator = it.keys
                        iterator.forEach { title ->
                            selectedIssuers.add(title)
                        }
                    }
                } else if (!fragment.installmentList.isNullOrEmpty()) {
                    // Restore the tenures saved before the offer filter was applied
                    fragment.emiList = fragment.installmentList
                    // The view model gets the restored full list as well.
                    fragment.emiList?.let { fragment.paymentViewModel?.installments = it }
                }
            }

            24 -> {
                val showChangeOffer = t as Event<Boolean>
                // Null content does nothing; false content also clears the loading state after
                // hiding the change-offer view.
                showChangeOffer.contentIfNotHandled?.let {
                    fragment.activityViewModel?.showChangeOfferView(it)
                    if (!it) {
                        fragment.paymentViewModel?.setLoading(false)
                    }
                }
            }

            25 -> {
                // This value feeds branch 26, so it must arrive before an amount does.
                val selectedOption = t as EMIOption?
                fragment.selectedEmiOption = selectedOption
            }

            26 -> {
                // The processing fee and GST come from the option stored by branch 25, defaulting
                // to 0.0. The total payable is shown when the offer has an instant discount or EMI
                // offer info is present.
                fragment.activityViewModel?.applyEmiCharges(
                    amount = t as Double?,
                    processingFee = fragment.selectedEmiOption?.additionalCharge ?: 0.0,
                    gstRate = fragment.selectedEmiOption?.gst ?: 0.0,
                    shouldShowTotalPayableAmount =
                    (InternalConfig.selectedOfferInfo?.totalInstantDiscount != null) ||
                            (InternalConfig.emiOfferInfo != null)
                )
            }

            else -> {
                // Every id not listed above, such as 27 or a negative value, treats the payload as
                // a CalculateEmiRequest.
                val calculateEmiRequest = t as CalculateEmiRequest
                fragment.paymentViewModel?.calculateEmi(calculateEmiRequest)
            }
        }
    }
}
