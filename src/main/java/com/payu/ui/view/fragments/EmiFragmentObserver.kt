/*
 * Turns LiveData updates from the add-card EMI screen into changes to views and view models, with
 * one observer instance for each observed value. The instance's caseIndex picks a branch, and that
 * branch casts the untyped value to the type it expects: Boolean, Int, String, Event, Pair,
 * Double, CalculateEmiRequest or an EMIOption list. Each branch then works only through the
 * fragment's fields, ViewUtils helpers, cardViewModel and offerViewModel. Any index outside 0..28
 * falls through to the expiry-date highlight branch. Branches that read Event content consume it,
 * so a later read of the same event returns null.
 */
package com.payu.ui.view.fragments

import android.text.InputFilter
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

/**
 * caseIndex is fixed when the observer is built and decides how every value is read. If it does
 * not match the LiveData's type, the cast in that branch throws a ClassCastException on the first
 * update.
 */
class EmiFragmentObserver(val fragment: AddCardFragment, val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0 is card-number focus. True colours the stroke with the configured primary
                // colour and passes R.color.one_payu_colorPrimary as well, while false calls the
                // two-argument overload.
                if(it as Boolean) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.cardNumberLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.cardNumberLayout
                    )
                }
            }
            // Case 1 switches between the saved-card display and manual card entry, so the five
            // views always end up in opposite states.
            1 -> {
                if(it as Boolean) {
                    fragment.gvCardField?.visibility = View.VISIBLE
                    fragment.last4DigitsText?.visibility = View.VISIBLE
                    fragment.gvIssuerImage?.visibility = View.VISIBLE
                    fragment.cardNumberLayout?.visibility = View.GONE
                    // Showing the saved-card views hides card number entry, and the false branch
                    // shows it again.
                    fragment.cardNumberField?.visibility = View.GONE
                } else {
                    fragment.gvCardField?.visibility = View.GONE
                    fragment.last4DigitsText?.visibility = View.GONE
                    fragment.gvIssuerImage?.visibility = View.GONE
                    fragment.cardNumberLayout?.visibility = View.VISIBLE
                    fragment.cardNumberField?.visibility = View.VISIBLE
                }
            }
            // Case 2 sets the EMI switch group from the flag.
            2 -> {
                if (it as Boolean) {
                    fragment.switchEmiGroup?.visibility = View.VISIBLE
                } else fragment.switchEmiGroup?.visibility = View.GONE
                // The switch is unchecked in both branches, so the EMI group never reappears
                // already switched on.
                fragment.emiSwitch?.isChecked = false
            }
            // Case 3 ignores the value. A null activity makes both comparisons false, so no
            // snackbar is shown; a destroyed or finishing activity also gets none.
            3 -> {
                if(fragment.activity?.isDestroyed == false && fragment.activity?.isFinishing == false) {
                    ViewUtils.showSnackBar(
                        fragment.getString(R.string.payu_payment_option_error_message),
                        R.drawable.payu_emi,
                        fragment.activity
                    )
                }
            }
            4 -> {
                if(it as Boolean) {
                    fragment.emiTenuresLayout?.visibility = View.VISIBLE
                    // Opening the tenure list resets it: -1 leaves no tenure selected, the prompt
                    // text and grey colour come back, and the interest text is cleared.
                    fragment.emiTenuresAdapter?.setSelectedPosition(-1)
                    fragment.selectInstallmentText?.text =
                        fragment.requireContext().getText(R.string.payu_select_installment)
                    fragment.selectInstallmentText?.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireActivity(),
                            R.color.payu_color_8f9dbd
                        )
                    )
                    fragment.emiInterestText?.text = null
                } else fragment.emiTenuresLayout?.visibility = View.GONE
            }
            5 -> {
                // Case 5 replaces every existing CVV filter with a single length limit. For
                // example, a value of 4 allows at most four characters.
                fragment.cvvField?.filters = arrayOf(InputFilter.LengthFilter(it as Int))
            }
            6 -> fragment.cardViewModel?.updateNameOnCard(it as String)
            // Case 7 reads the event once. A false value hides the change-offer view and also
            // marks no offer as applied.
            7 -> (it as Event<Boolean>).contentIfNotHandled?.let { showChargeText ->
                fragment.offerViewModel?.showChangeOfferView(showChargeText)
                if(!showChargeText) {
                    fragment.cardViewModel?.setOfferApplied(false)
                }
                if(InternalConfig.selectedOfferInfo?.totalInstantDiscount != null) {
                    // Net amount is the payment amount minus the instant discount. For example,
                    // "1000" with a discount of 150.0 gives 850.0. A null amount gives a null net
                    // amount.
                    val updatedNetAmount: Double? = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                        ?.minus(InternalConfig.selectedOfferInfo?.totalInstantDiscount!!)
                    fragment.offerViewModel?.updateAmountDetails(
                        updatedNetAmount = updatedNetAmount,
                        additionalCharge = fragment.additionalCharge,
                        gst = fragment.totalAmount,
                        isDiscountApplied = true,
                    )
                } else {
                    // updatedNetAmount is omitted here, so the parameter's default applies.
                    fragment.offerViewModel?.updateAmountDetails(
                        additionalCharge = fragment.additionalCharge,
                        gst = fragment.totalAmount,
                        isDiscountApplied = false,
                    )
                }
            }
            // Case 8 acts only on true. False, or content that was already consumed (null), does
            // nothing.
            8 -> (it as Event<Boolean>).let { event ->
                val applyOffer = event.contentIfNotHandled
                if (applyOffer == true) {
                    com.bumptech.glide.load.model.m(fragment.requireContext(), 5).b()
                    fragment.cardViewModel?.setOfferApplied(true)
                }
            }

            // Case 9 looks only at the pair's first element. The offer-applied flag is cleared
            // whenever that event is true, but the snackbar appears only if an offer is selected.
            9 -> if((it as Pair<Event<Boolean>, *>).first.contentIfNotHandled == true) {
                if(InternalConfig.selectedOfferInfo != null) {
                    // Shows the offer's own failureReason, or the generic not-applicable text when
                    // that reason is null.
                    ViewUtils.showSnackBar(
                        InternalConfig.selectedOfferInfo?.failureReason ?: fragment.requireContext()
                            .getString(R.string.payu_offer_not_applicable_on_this),
                        R.drawable.verification,
                        fragment.requireActivity(),
                        R.color.payu_color_FCE9E9
                    )
                }
                fragment.cardViewModel?.setOfferApplied(false)
            }
            // Case 10 shows or hides the EMI summary to match the flag.
            10 -> {
                if (it as Boolean) {
                    fragment.emiSummaryLayout?.visibility = View.VISIBLE
                } else fragment.emiSummaryLayout?.visibility = View.GONE
            }
            // Case 11 is the name-on-card row focus highlight, using the same two overloads as
            // case 0.
            11 -> if(it as Boolean) {
                ViewUtils.updateStrokeColor(
                    fragment.requireContext(),
                    fragment.nameOnCardRow,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
            } else {
                ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.nameOnCardRow)
            }
            // Case 12 only stores the flag on the fragment and changes no view here.
            12 -> fragment.showBackButton = it as Boolean

            // Case 13 recalculates EMI only when the event is fresh and true, offer codes are
            // present, and EMI is enabled.
            13 -> if ((it as Event<Boolean>).contentIfNotHandled == true) {
                if (fragment.cardViewModel?.offerCodes?.isNotEmpty() == true && fragment.isEmiEnabled) {
                    // A missing or non-numeric amount becomes 0.0. For example, "abc" gives 0.0.
                    val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
                    // Holds the keys of the selected offer map; the list stays empty when no offer
                    // is selected.
                    val offerKeys: ArrayList<String> = ArrayList()
                    InternalConfig.selectedOfferInfo?.offerMap?.keys?.forEach {
                        offerKeys.add(it)
                    }
                    // Note the crossover in names: the request's offerKeys takes the view model's
                    // offer codes, and validOffers takes the local offerKeys list.
                    val request = CalculateEmiRequest(
                        cardless = false,
                        offerKeys = fragment.cardViewModel?.offerCodes ?: emptyList(),
                        validOffers = offerKeys,
                        amount = amount
                    )

                    fragment.cardViewModel?.calculateEmi(request)
                }
            }

            // Case 14 ignores the value and always shows the tenure-revisit snackbar.
            14 -> {
                ViewUtils.showSnackBar(
                    fragment.requireContext().resources.getString(R.string.payu_tenure_revisit_message),
                    R.drawable.payu_emi,
                    fragment.requireActivity()
                )
            }

            // Case 15 forwards the request only when EMI is enabled; otherwise the request is
            // dropped.
            15 -> (it as CalculateEmiRequest).let { calculateEmiRequest ->
                if (fragment.isEmiEnabled) {
                    fragment.cardViewModel?.calculateEmi(calculateEmiRequest)
                }
            }

            16 -> {
                if (it as Boolean) {
                    fragment.noCostEmiText?.visibility = View.VISIBLE
                } else {
                    fragment.noCostEmiText?.visibility = View.GONE
                }
                // The background colour is applied whether the text ended up visible or gone.
                ViewUtils.updateBackgroundColor(
                    fragment.requireContext(),
                    fragment.noCostEmiText,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
            }

            17 -> {
                // Case 17 always replaces the list with a new one, so a null input leaves an empty
                // list rather than null. Each element is added as its clone rather than the
                // received object.
                fragment.emiTenureList = ArrayList()
                (it as ArrayList<EMIOption>?)?.forEach {
                    fragment.emiTenureList?.add(it.clone() as EMIOption)
                }
            }

            18 -> {
                // Case 18 hides the info layout only for null; any string, including an empty one,
                // makes it visible.
                if (it as String? != null) {
                    fragment.emiInfoLayout?.visibility = View.VISIBLE
                    fragment.emiInfoText?.text = it
                } else {
                    fragment.emiInfoLayout?.visibility = View.GONE
                }
            }

            19 -> {
                // Case 19 follows the same rule for the note: only null hides it.
                if (it as String? != null) {
                    fragment.emiNoteLayout?.visibility = View.VISIBLE
                    fragment.emiNoteText?.text = it
                } else {
                    fragment.emiNoteLayout?.visibility = View.GONE
                }
            }

            20 -> {
                // Case 20 follows the same rule for the warning text: only null hides it.
                if(it as String? != null) {
                    fragment.emiWarningText?.text = it
                    fragment.emiWarningText?.visibility = View.VISIBLE
                } else {
                    fragment.emiWarningText?.visibility = View.GONE
                }
            }

            21 -> {
                // Case 21 refreshes the card view model only on true.
                if (it as Boolean) {
                    fragment.cardViewModel?.refresh()
                }
            }
            // Case 22 is CVV focus. True also hides the CVV error, while false leaves the error as
            // it was.
            22 -> if(it as Boolean) {
                ViewUtils.updateStrokeColor(
                    fragment.requireContext(),
                    fragment.cvvLayout,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
                fragment.cvvErrorText?.visibility = View.GONE
            } else {
                ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cvvLayout)
            }
            23 -> {
                // Case 23 passes a null net amount straight through. Charge and GST fall back to
                // 0.0 when paymentOption is null. Discount counts as applied if either an instant
                // discount or an EMI offer is present.
                val updatedNetAmount = it as Double?
                fragment.offerViewModel?.let {offerViewModel ->
                    offerViewModel.updateAmountDetails(
                        updatedNetAmount, fragment.paymentOption?.additionalCharge ?: 0.0,
                        fragment.paymentOption?.gst ?: 0.0,
                        isDiscountApplied = InternalConfig.selectedOfferInfo?.totalInstantDiscount != null || InternalConfig.emiOfferInfo != null
                    )
                }
            }
            // Case 24 checks hasBeenHandled before reading. True shows the progress bar and
            // disables pay, and false does the reverse.
            24 -> (it as Event<Boolean>).let { event ->
                if(event.hasBeenHandled.not()) {
                    event.contentIfNotHandled?.let { showLoader ->
                        fragment.payProgressBar?.visibility = if (showLoader) View.VISIBLE else View.GONE
                        fragment.payButton?.isEnabled = showLoader.not()
                    }
                }
            }
            // Case 25 treats null as no card error. The stroke then follows focus, and the error
            // text is reset to the offer string in green but left hidden.
            25 -> if(it as String? == null) {
                if (fragment.cardNumberField!!.hasFocus()) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireActivity(),
                        fragment.cardNumberLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cardNumberLayout)
                }
                fragment.expiryErrorText?.text = fragment.resources.getString(R.string.payu_offer_s)
                fragment.expiryErrorText?.visibility = View.GONE
                fragment.expiryErrorText?.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.payu_color_36b37e
                    )
                )
            } else {
                // A non-null message colours the card stroke red and shows the message in red.
                ViewUtils.updateStrokeColor(
                    fragment.requireContext(),
                    fragment.cardNumberLayout,
                    R.color.payu_color_de350b
                )
                fragment.expiryErrorText?.text = it
                fragment.expiryErrorText?.visibility = View.VISIBLE
                fragment.expiryErrorText?.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.payu_color_de350b
                    )
                )
            }
            // Case 26 shows the error only when it is non-empty; null or an empty string hides it.
            26 -> {
                val error = it as String?
                if (!error.isNullOrEmpty()) {
                    fragment.cardNumberLayout
                        ?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                    fragment.expiryErrorText?.text = error
                    fragment.expiryErrorText?.visibility = View.VISIBLE
                } else {
                    fragment.expiryErrorText?.visibility = View.GONE
                }
                // Focus returns to the card number only when isProcessing is false. A null
                // cardViewModel makes the comparison false, so no focus is requested.
                if(fragment.cardViewModel?.isProcessing == false)
                    fragment.cardNumberField?.requestFocus()
            }
            // Case 27 only ever shows the SI summary. A null or empty title leaves the layout as
            // it was and never hides it.
            27 -> (it as String?)?.let {siTitle ->
                if(siTitle.isNotEmpty()) {
                    fragment.siSummaryLayout?.visibility = View.VISIBLE
                    fragment.siSummaryTitle?.text = siTitle
                }
            }
            // Case 28 handles CVV errors. A non-null error turns the stroke red and shows the
            // error text; null restores the default stroke and hides the text.
            28 -> {
                (it as String?)?.let {error ->
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.cvvLayout,
                        R.color.payu_color_de350b
                    )
                    fragment.cvvErrorText?.visibility = View.VISIBLE
                    fragment.cvvErrorText?.text = error
                } ?: run {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cvvLayout)
                    fragment.cvvErrorText?.visibility = View.GONE
                }
            }
            else -> if(it as Boolean) {
                // Any other index lands here as the expiry-date focus highlight. True also hides
                // the expiry error.
                ViewUtils.updateStrokeColor(
                    fragment.requireContext(),
                    fragment.expiryDateLayout,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
                fragment.expiryDateErrorText?.visibility = View.GONE
            } else {
                ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.expiryDateLayout)
            }
        }
    }
}
