/*
 * Routes updates from many observed values into AddCardFragment's views and its card and offer
 * view models, picking the handler by the integer branch fixed at construction. Each branch casts
 * the untyped value to the type it expects: plain "as" casts throw on a mismatch, while "as?"
 * casts turn a mismatch into the null path. Branches share state through fragment fields and
 * InternalConfig.selectedOfferInfo. The amount updates in branches 12 and 28 read additionalCharge
 * from branch 2 and totalAmount from branch 12, so they use whatever those branches last stored.
 */
package com.payu.ui.view.fragments

import android.text.InputFilter
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.CardBinInfo
import com.payu.base.models.CardScheme
import com.payu.base.models.CardType
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.base.models.OfferInfo
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event

/**
 * One instance handles exactly one branch. The same class can observe values of different types
 * because the value is received as Any? and cast per branch.
 */
class ObserverBranch(
    val fragment: AddCardFragment,
    val branch: Int
) : Observer<Any?> {

    /**
     * Any branch number not matched from 0 to 28, including negatives, falls through to the final
     * else. That branch treats the value as a max length for gvCardField.
     */
    override fun onChanged(value: Any?) {
        val f = fragment
        when (branch) {
            0 -> {
                // A null scheme takes the else path, which resets the issuer image to the
                // placeholder.
                val scheme = value as CardScheme?
                if (scheme != null) {
                    // The scheme is written only into bin info that already exists. Unlike
                    // branches 16 and 17, this branch never creates a CardBinInfo.
                    val binInfo = f.cardViewModel?.paymentOption?.cardBinInfo
                    if (binInfo != null) {
                        binInfo.cardScheme = scheme
                    }
                    val payUPaymentOption = f.cardViewModel?.paymentOption
                    val placeholder = DrawableIds.payu_cards_placeholder
                    val imageParam = ImageParam(
                        payUPaymentOption,
                        true,
                        placeholder
                    )
                    // The image loads asynchronously; the callback skips loading if the fragment
                    // has detached by the time the URL arrives.
                    SdkUiInitializer.apiLayer?.getImageForPaymentOption(imageParam){
                        // The same placeholder drawable is passed to the image loader as well as
                        // to ImageParam.
                        imageUrl ->
                        f.context?.let { context ->
                            ViewUtils.loadCircularImage(
                                context,
                                f.issuerImage,
                                imageUrl,
                                DrawableIds.payu_cards_placeholder
                            )
                        }
                    }
                } else {
                    f.issuerImage?.setImageResource(DrawableIds.payu_cards_placeholder)
                }
            }
            1 -> {
                // The non-null cast throws if a null Boolean arrives. The true and false paths
                // mirror each other: the listener is attached or removed, the overlay is shown or
                // hidden, and the touch listener is set or cleared.
                if (value as Boolean) {
                    // The returned listener is kept on the fragment so the false path can remove
                    // this same instance from addCardLayout.
                    f.layoutListener = ViewUtils.attachViewTreeListener(
                        f.addCardLayout,
                        f.transparentView
                    )
                    f.transparentView?.visibility = View.VISIBLE
                    f.scrollView?.setOnTouchListener(ConsumeTouchListener())
                } else {
                    ViewUtils.removeViewTreeListener(
                        f.layoutListener,
                        f.addCardLayout
                    )
                    f.transparentView?.visibility = View.GONE
                    // Passing null removes the touch listener that the true path installed on the
                    // scroll view.
                    f.scrollView?.setOnTouchListener(null)
                }
            }
            2 -> {
                // A null here is stored as is, and branches 12 and 28 later pass it on as the
                // additional charge.
                f.additionalCharge = (value as Double?)
            }
            3 -> {
                (value as ToolTipModel?)?.let {
                    // requireActivity throws if the fragment is not attached when the tooltip
                    // value arrives.
                    ViewUtils.showTextToolTip(
                        f.requireActivity(),
                        f.expiryTooltipIcon,
                        null,
                        it
                    )
                }
            }
            4 -> {
                (value as ToolTipModel?)?.let {
                    ViewUtils.showImageToolTip(
                        f.requireActivity(),
                        f.cvvTooltipIcon,
                        null,
                        it
                    )
                }
            }
            5 -> {
                f.cardNumberLabel?.text = value as String?
            }
            6 -> {
                // This bare cast both checks the type and smart-casts value to Int for the
                // newInstance call below.
                value as Int
                // The null check comes first, so the requireActivity calls after it cannot throw,
                // and the || short-circuits on a finishing or destroyed activity.
                if (f.activity == null || f.requireActivity().isFinishing || f.requireActivity().isDestroyed) {
                    return
                }
                // Each value overwrites the stored reference, so branch 7 only ever dismisses the
                // most recently created sheet.
                f.bottomSheet =
                    RoundedCornerBottomSheet.newInstance(value)
                f.bottomSheet?.show(
                    f.requireActivity().supportFragmentManager,
                    f.bottomSheet?.tag
                )
                // The fragment becomes the listener after show is called on the sheet.
                f.bottomSheet?.setListener(f)

            }
            7 -> {
                if (value as Boolean) {
                    // A false value does nothing; only true dismisses.
                    f.bottomSheet?.dismiss()
                }
            }
            8 -> {
                f.selectInstallmentText?.text = value as String?
            }
            9 -> {
                (value as? String?)?.let {
                    // An error string turns the CVV border to the error colour and shows the text.
                    ViewUtils.updateStrokeColor(
                        f.requireContext(),
                        f.cvvLayout,
                        ColorIds.payu_color_de350b
                    )
                    f.cvvErrorText?.visibility = View.VISIBLE
                    f.cvvErrorText?.text = it
                } ?: run {
                    // Called without a colour argument, in contrast with the error path that
                    // passes ColorIds.payu_color_de350b.
                    ViewUtils.updateStrokeColor(
                        f.requireContext(),
                        f.cvvLayout
                    )
                    f.cvvErrorText?.visibility = View.GONE
                }
            }
            10 -> {
                // The value is ignored here. Passing -1 clears the adapter's selection, and the
                // label goes back to the prompt string.
                f.emiTenuresAdapter?.setSelectedPosition(-1)
                f.selectInstallmentText?.text =
                    f.requireContext().getText(StringIds.payu_select_installment)
            }
            11 -> {
                if (value as Boolean) {
                    f.emiInterestText?.visibility = View.VISIBLE
                } else {
                    f.emiInterestText?.visibility = View.GONE
                }
            }
            12 -> {
                // Smart-casts value so it can be stored as the total that branch 28 reuses.
                value as Double?
                f.totalAmount = value
                val discount = InternalConfig.selectedOfferInfo?.totalInstantDiscount
                if (discount != null) {
                    // Worked example: if the payment amount converts to 1000.0 and
                    // totalInstantDiscount is 100.0, offerTotalAmount is 900.0. That value is
                    // passed along with the current additionalCharge and this total.
                    val offerTotalAmount: Double? =
                        SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(
                            InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: discount
                        )
                    f.offerViewModel?.updateAmountDetails(offerTotalAmount, f.additionalCharge, value, offerApplied = true)
                } else {
                    // With no instant discount, no offer amount is passed and the amount details
                    // are updated with offerApplied false.
                    f.offerViewModel?.updateAmountDetails(additionalCharge = f.additionalCharge, totalAmount = value, offerApplied = false)
                }
            }

            13 -> {
                f.emiInterestText?.text = value as String?
            }
            14 -> {
                if (value as Boolean) {
                    // Passes the configured primary colour together with
                    // ColorIds.one_payu_colorPrimary.
                    ViewUtils.updateStrokeColor(
                        f.requireContext(),
                        f.emiInstallmentLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        ColorIds.one_payu_colorPrimary
                    )
                    // The context checks guard the requireContext calls used for both text
                    // colours.
                    if (f.context != null) {
                        f.selectInstallmentText?.setTextColor(
                            ContextCompat.getColor(
                                f.requireContext(),
                                ColorIds.payu_color_0d1b2e
                            )
                        )
                    }
                    if (f.context != null) {
                        f.totalAmountText?.setTextColor(
                            ContextCompat.getColor(
                                f.requireContext(),
                                ColorIds.payu_color_0d1b2e
                            )
                        )
                    }

                } else {
                    // The false path only resets the stroke. The text colours set in the true path
                    // are left as they are.
                    ViewUtils.updateStrokeColor(
                        f.requireContext(),
                        f.emiInstallmentLayout
                    )
                }
            }

            15 -> {
                if (value as Boolean) {
                    ViewUtils.hideSoftKeyboard(
                        f.activity
                    )
                }
            }
            16 -> {
                (value as? String)?.let {
                    // Bin info is created on demand so the category can be stored even before any
                    // BIN lookup has filled it. Branch 17 follows the same pattern for the card
                    // type.
                    if (f.cardViewModel?.paymentOption?.cardBinInfo == null) {
                        f.cardViewModel?.paymentOption?.cardBinInfo = CardBinInfo()
                    }
                    f.cardViewModel?.paymentOption?.cardBinInfo?.cardCategory = it
                }
            }
            17 -> {
                (value as? CardType?)?.let {
                    if (f.cardViewModel?.paymentOption?.cardBinInfo == null) {
                        f.cardViewModel?.paymentOption?.cardBinInfo = CardBinInfo()
                    }
                    f.cardViewModel?.paymentOption?.cardBinInfo?.cardType = it
                }
            }
            18 -> {
                if (value as Boolean) {
                    f.consentText?.visibility = View.VISIBLE
                } else {
                    f.consentText?.visibility = View.GONE
                }
            }
            19 -> {
                val isValidCardData: Boolean = value as Boolean
                if (isValidCardData) {
                    f.nameOnCardLayout?.visibility = View.VISIBLE
                    val animation: Animation = AlphaAnimation(0.0f, 1.0f)
                    animation.interpolator = DecelerateInterpolator()
                    // The fade-in and fade-out both take their length from debounceDelayMillis.
                    animation.duration = f.debounceDelayMillis
                    f.nameOnCardLayout?.animation = animation

                } else {
                    // Fade out only if the layout is visible and no fade-out is already in progress
                    if (f.nameOnCardLayout != null && f.nameOnCardLayout?.visibility == View.VISIBLE && !f.isDataPending) {
                        // isDataPending stays true until onAnimationEnd, so further false values
                        // during the fade skip this block and do not restart the animation.
                        f.isDataPending = true
                        val animation: Animation = AlphaAnimation(1f, 0f)
                        animation.interpolator = AccelerateInterpolator()
                        animation.duration = f.debounceDelayMillis
                        f.nameOnCardLayout?.animation = animation
                        animation.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                f.isDataPending = false
                            }

                            override fun onAnimationRepeat(animation: Animation?) {
                            }
                        })
                    }
                }
            }

            20 -> {
                (value as? Boolean)?.let {
                    // isBankDown is stored for both true and false. The red styling is applied
                    // only when the value is true and canShowBankDown is true, and nothing here
                    // undoes it on false.
                    f.cardViewModel?.isBankDown = it
                    if (it && f.cardViewModel?.canShowBankDown == true) {
                        f.cardNumberLayout?.setBackgroundResource(DrawableIds.payu_rounded_corner_image_red)
                        f.offerText?.text = f.resources?.getString(StringIds.payu_bankdown)
                        f.offerText?.visibility = View.VISIBLE
                        f.offerText?.setTextColor(
                            ContextCompat.getColor(
                                f.requireContext(),
                                ColorIds.payu_color_de350b
                            )
                        )
                    }
                }
            }

            21 -> {
                if (value as Boolean) {
                    ViewUtils.showProgressDialog(
                        f.context
                    )
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
            22 -> {
                // Any result other than true, including null, hides the dialog.
                if ((value as Event<*>).contentIfNotHandled == true) {
                    ViewUtils.showProgressDialog(
                        f.context
                    )
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
            23 -> {
                if (value as Boolean) {
                    // A false value leaves the background and the error as they are.
                    f.cardNumberLayout?.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext)
                    f.cardViewModel?.clearCardNumberError()
                }
            }

            24 -> {
                // The non-null cast throws if a null length arrives.
                val max = value as Int

                f.cardNumberField?.let { editText ->
                    val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
                    // The array replaces any filters the field already had, leaving only this
                    // length filter.
                    editText.filters = filterArray
                }

                // Elvis binds tighter than >=, so an empty or missing field counts as length 0.
                // For example, max 16 with 19 characters truncates the text to 16 and puts the
                // cursor at 16. A length equal to max also rewrites the text. A max of 0 skips
                // truncation but still installs LengthFilter(0).
                if (max > 0 && f.cardNumberField?.text?.length ?: 0 >= max) {
                    val str = f.cardNumberField?.text?.toString()?.substring(0, max)
                    f.cardNumberField?.setText(str)
                    f.cardNumberField?.setSelection(max)
                }
            }

            25 -> {
                if (value as Boolean) {
                    ViewUtils.hideSoftKeyboard(
                        f.activity
                    )
                    // cvvField is used without a safe call, unlike most views here.
                    f.cvvField.clearFocus()
                }
            }
            26 -> {
                if (value as Boolean) {
                    f.cvvField.requestFocus()
                }
            }
            27 -> {
                // && binds tighter than ||, so the offer is shown when the value is true and
                // either no payment option is selected or a validated offer exists.
                if (value as Boolean && (!InternalConfig.isPaymentOptionSelected || InternalConfig.selectedOfferInfo != null && InternalConfig.selectedOfferInfo?.isValidated == true)) {
                    f.changeOfferLayout?.visibility = View.VISIBLE
                    // A set is used so that offer entries sharing an offerKey count once; entries
                    // with a null key are skipped. For example, three entries with keys A, A and B
                    // give a count of 2.
                    val offerKeys = HashSet<String>()
                    InternalConfig.selectedOfferInfo?.offerMap?.values?.forEach { offerInfo: OfferInfo ->
                        offerInfo.offerKey?.let { offerKeys.add(it) }
                    }
                    val offerCount = offerKeys.size
                    when {
                        offerCount > 1 -> {
                            f.offerTitle?.text =
                                f.requireContext().getString(
                                    StringIds.payu_offer_applied_text,
                                    offerCount.toString()
                                )
                            f.offerDiscText?.visibility = View.GONE

                        }
                        offerCount == 1 -> {
                            // Title and description come from the first map entry, even if several
                            // entries share the single distinct key.
                            val offerId = InternalConfig.selectedOfferInfo?.offerMap?.keys?.first()
                            f.offerTitle?.text =
                                InternalConfig.selectedOfferInfo?.offerMap?.get(offerId)?.title
                            f.offerDiscText?.visibility = View.VISIBLE
                            f.offerDiscText?.text =
                                InternalConfig.selectedOfferInfo?.offerMap?.get(offerId)?.description
                        }
                        else -> {
                            // Zero distinct keys hides the offer block even though the outer
                            // condition passed.
                            f.changeOfferLayout?.visibility =  View.GONE
                        }
                    }
                    if (InternalConfig.selectedOfferInfo?.isSkuOffer == true) {
                        f.offerDetailsText?.visibility = View.VISIBLE
                    } else {
                        f.offerDetailsText?.visibility = View.GONE
                    }
                } else {
                    f.changeOfferLayout?.visibility =  View.GONE
                }
            }
            28 -> {
                value as Boolean
                if (value) {
                    // offerAmount stays null when there is no instant discount, and offerApplied
                    // is then false as well.
                    val offerAmount = InternalConfig.selectedOfferInfo?.totalInstantDiscount?.let {
                        SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(it)
                    }
                    f.offerViewModel?.updateAmountDetails(
                        offerAmount, // Amount
                        f.additionalCharge, // Tenure additional charge
                        f.totalAmount, // Total Amount
                        offerApplied = InternalConfig.selectedOfferInfo?.totalInstantDiscount != null
                    )
                } else {
                    // offerApplied is still computed from the current offer, so a reset can report
                    // an applied offer.
                    f.offerViewModel?.resetAmountDetails(
                        offerApplied = InternalConfig.selectedOfferInfo?.totalInstantDiscount != null
                    )
                }
            }
            else -> {
                // set EditText max length dynamically
                val max = value as Int
                // As in branch 24, this filter replaces all previous filters on gvCardField.
                f.gvCardField?.let { editText ->
                    val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
                    editText.filters = filterArray
                }
                // The truncation follows the same rules as branch 24: text at or over max is cut
                // to max, and the cursor moves to the end.
                if (max > 0 && f.gvCardField?.text?.length ?: 0 >= max) {
                    val str = f.gvCardField?.text?.toString()?.substring(0, max)
                    f.gvCardField?.setText(str)
                    f.gvCardField?.setSelection(max)
                }
            }
        }
    }
}
