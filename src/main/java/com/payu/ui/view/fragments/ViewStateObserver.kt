/*
 * Routes observed values into the views of an InputFragment, one kind of update per observer
 * instance. The kind number is fixed when the observer is built. onChanged casts each incoming
 * value to the type that kind expects and applies it, for example by setting text, toggling
 * visibility, limiting input length or recoloring a view. Several kinds also read and write the
 * shared InternalConfig offer state and call into the fragment's paymentViewModel and
 * offerViewModel, so the order in which values arrive affects what is shown. View references use
 * safe calls and are skipped when absent, but branches that call requireContext or requireActivity
 * need the fragment to be attached.
 */
package com.payu.ui.view.fragments

import android.text.InputFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.adapters.HorizontalAdapter
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

// Applies one kind of view-state update, selected by [kind], to the views of [fragment].
class ViewStateObserver(@JvmField val fragment: InputFragment, @JvmField val kind: Int) :
    Observer<Any?> {
    /**
     * The when dispatches on kind, not on the value. Kinds 0 to 28 each expect one value type, and
     * any other kind falls through to the stroke color branch at the end.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Sets the text but leaves the cursor where the widget puts it, unlike kind 3.
            0 -> fragment.inputEditText?.setText(value as String?)
            1 -> {
                val flag = value as Boolean
                if (flag) fragment.progressLayout?.visibility =
                    View.VISIBLE else fragment.progressLayout?.visibility = View.GONE
            }
            2 -> fragment.messageText?.text = value as String?
            3 -> {
                val str = value as String?
                fragment.inputEditText?.setText(str)
                // The cursor is placed after the last character, e.g. "1234" puts it at index 4. A
                // null value clears the text and puts it at index 0.
                fragment.inputEditText?.setSelection(str?.length ?: 0)
            }
            // Replaces every existing filter with a single max-length filter, so any filters set
            // earlier are dropped. For example, a value of 16 allows at most 16 characters.
            4 -> fragment.inputEditText?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(value as Int))
            5 -> {
                val flag1 = value as Boolean
                if (flag1) fragment.errorText?.visibility =
                    View.VISIBLE else fragment.errorText?.visibility = View.GONE
            }
            // A non-empty message both fills and shows errorText. A null or empty value hides the
            // view but leaves its previous text in place.
            6 -> {
                val message = value as String?
                if (!message.isNullOrEmpty()) {
                    fragment.errorText?.visibility = View.VISIBLE
                    fragment.errorText?.text = message
                } else fragment.errorText?.visibility =
                    View.GONE
            }
            // The value is a color resource id, which is resolved against the fragment's context.
            7 -> fragment.errorText?.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    value as Int
                )
            )
            // Only a non-empty hint shows hintLayout. An empty or null value leaves the layout in
            // whatever state it already had.
            8 -> {
                val message1 = value as String?
                if (!message1.isNullOrEmpty()) {
                    fragment.hintLayout?.visibility = View.VISIBLE
                    fragment.hintText?.text = message1
                }
            }
            9 -> {
                if (value as Boolean) {
                    ViewUtils.shakeAnimationInView(fragment.inputLayout)
                }
            }
            // A new HorizontalAdapter is built from paymentViewModel.offers on every true value,
            // and the !! requires paymentViewModel to be set at that point. Tapping an offer
            // reports the click back through setIsOfferClicked.
            10 -> if (value as Boolean) {
                fragment.offersList?.adapter = HorizontalAdapter(
                    fragment.paymentViewModel!!.offers
                ) { fragment.paymentViewModel?.setIsOfferClicked(true) }
                fragment.offersList?.visibility = View.VISIBLE
            } else {
                fragment.offersList?.visibility = View.GONE
            }
            11 -> if (value as Boolean) {
                fragment.progressBar?.visibility = View.VISIBLE

                //Setting progress color from the configured primary color
                val progressColor: String? = SdkUiInitializer.getApiLayer()?.config?.primaryColor
                // Recolors the bar only when the config has a non-empty primary color, so the bar
                // otherwise keeps its default tint.
                if (!progressColor.isNullOrEmpty()) {
                    ViewUtils.changeProgressBarColor(
                        fragment.progressBar,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor
                    )
                }
            } else fragment.progressBar?.visibility = View.GONE
            12 -> {
                val selectionIndex = value as Int
                //Skipping a negative selection index to avoid IndexOutOfBoundsException
                if (selectionIndex >= 0) {
                    fragment.inputEditText?.setSelection(selectionIndex)
                }
            }
            // This is the only kind that checks for null before casting, and a null value is
            // handled like false.
            13 -> if (value != null && value as Boolean) {
                fragment.offerInfoLayout?.visibility = View.VISIBLE
                // Collects distinct offer keys from the selected offer map and ignores null keys.
                // For example, two entries that both carry offerKey "A" give a set size of 1.
                val offerSet: MutableSet<String?> = HashSet()
                //Adding condition to prevent crash when selectedOfferInfo is null.
                InternalConfig.selectedOfferInfo?.offerMap?.let { offerInfoMap ->
                    for (info in offerInfoMap.values) {
                        info.offerKey?.let { key: String ->
                            offerSet.add(key)
                        }
                    }
                }
                // With two or more distinct keys, the title shows the count, such as "2", and the
                // description is hidden. With exactly one key, the title and description are
                // shown. With none, the whole offer block is hidden.
                if (offerSet.size > 1) {
                    fragment.offerTitleText?.text = fragment.requireContext().getString(
                        StringIds.payu_offer_applied_text,
                        offerSet.size.toString()
                    )
                    fragment.offerDescription?.visibility = View.GONE
                } else if (offerSet.size == 1) {
                    // The title and description are both taken from the entry under the map's
                    // first key.
                    val offerKey = InternalConfig.selectedOfferInfo?.offerMap?.keys?.first()
                    val title = offerKey?.let { InternalConfig.selectedOfferInfo?.offerMap?.get(it) }?.title
                    fragment.offerTitleText?.text = title
                    fragment.offerDescription?.visibility = View.VISIBLE
                    val description = offerKey?.let { InternalConfig.selectedOfferInfo?.offerMap?.get(it) }?.description
                    fragment.offerDescription?.text = description
                } else {
                    fragment.offerInfoLayout?.visibility = View.GONE
                }
                // skuOfferLayout follows isSkuOffer, and a null selectedOfferInfo hides it.
                if (InternalConfig.selectedOfferInfo != null && InternalConfig.selectedOfferInfo?.isSkuOffer == true) {
                    fragment.skuOfferLayout?.visibility = View.VISIBLE
                } else {
                    fragment.skuOfferLayout?.visibility = View.GONE
                }
                //Added condition to prevent crash if selectedOfferInfo is null.
                if((InternalConfig.selectedOfferInfo != null) && (InternalConfig.selectedOfferInfo?.isAutoApply == false) &&
                    (InternalConfig.selectedOfferInfo != null && InternalConfig.selectedOfferInfo?.isValidated == false) &&
                    InternalConfig.isPaymentOptionSelected) {
                    // An offer that is neither auto-applied nor validated, with a payment option
                    // already chosen, is re-checked. The current payment option is pushed into
                    // offerViewModel and onAmountChanged runs again with the current input text.
                    fragment.offerViewModel?.apply {
                        this.selectedPaymentOption.value = fragment.paymentViewModel?.paymentOption
                        lastOption = fragment.paymentViewModel?.paymentOption
                    }
                    fragment.paymentViewModel?.onAmountChanged(
                        fragment.inputEditText?.text.toString())
                }
            } else {
                fragment.offerInfoLayout?.visibility = View.GONE
            }
            14 -> fragment.subtitleText?.text = value as String?
            15 -> if (value as Boolean) {
                val bankCode: String = Utils.getValueFromPaymentOption("bankCode",
                        (fragment.paymentModel?.paymentOption?.otherParams as? HashMap<*, *>))
                    .toString()
                // The remove-offer control shows only when Utils.isOfferSelected is set, the
                // selected offer is valid or auto-applied, and a payment option is chosen. Because
                // && binds tighter than ||, each null check pairs with its own validity test.
                if (Utils.isOfferSelected
                    && (InternalConfig.selectedOfferInfo != null
                            && InternalConfig.selectedOfferInfo?.isValid == true
                            || InternalConfig.selectedOfferInfo != null
                            && (InternalConfig.selectedOfferInfo?.isAutoApply == true))
                    && InternalConfig.isPaymentOptionSelected
                ) {
                    fragment.removeOfferLayout?.visibility = View.VISIBLE
                } else {
                    fragment.removeOfferLayout?.visibility = View.GONE
                }
            } else {
                fragment.removeOfferLayout?.visibility = View.GONE
            }

            // The snackbar is shown only while the activity is neither finishing nor destroyed, so
            // no message is attached to an activity that is going away.
            16 -> {
                val isForDropDown: Boolean? = value as Boolean?
                if (fragment.activity?.isDestroyed == false && fragment.activity?.isFinishing == false) {
                    ViewUtils.showSnackBar(fragment.getString(StringIds.payu_payment_option_error_message), DrawableIds.payu_emi, fragment.activity)
                }
            }

            // Content that is null, or that contentIfNotHandled does not return, is passed on as
            // false.
            17 -> {
                val event = value as Event<Boolean?>
                fragment.offerViewModel?.showChangeOfferView(event.contentIfNotHandled ?: false, false)
            }
            // The call runs only when the event content is exactly true. Null or false content
            // does nothing.
            18 -> if ((value as Event<*>).contentIfNotHandled == true) {
                com.bumptech.glide.load.model.m(fragment.requireContext(), 5).b()
            }

            // Only the first element of the Pair is read, and any non-null content triggers this
            // branch. The failure reason is captured before selectedOfferInfo is cleared, because
            // clearing it first would lose the reason. When no reason is present, the default
            // not-applicable string is shown instead.
            19 -> if (((value as Pair<*, *>).first as Event<*>).contentIfNotHandled != null) {
                val failureReason = InternalConfig.selectedOfferInfo?.failureReason
                InternalConfig.selectedOfferInfo = null
                ViewUtils.showSnackBar(
                    failureReason
                        ?: fragment.requireContext().getString(StringIds.payu_offer_not_applicable_on_this),
                    DrawableIds.verification,
                    fragment.requireActivity(),
                    ColorIds.payu_color_FCE9E9
                )
            }

            20 -> fragment.infoText?.text = value as String?
            21 -> if (value as Boolean) {
                fragment.loaderView?.visibility =
                    View.VISIBLE
            } else fragment.loaderView?.visibility =
                View.GONE
            22 -> if (value as Boolean) {
                fragment.iconView?.visibility =
                    View.VISIBLE
            } else fragment.iconView?.visibility =
                View.GONE
            23 -> {
                val imageDetails = value as ImageDetails
                ImageViewUtils.setImage(fragment.logoImage, imageDetails)
            }
            // The value is used directly as the EditText input type flags.
            24 -> fragment.inputEditText?.inputType = value as Int
            // Kind 25 sets the global isPaymentOptionSelected flag that kinds 13 and 15 check. It
            // then mirrors the payment option into offerViewModel and re-runs onAmountChanged. A
            // false value does nothing, so this branch never clears the flag.
            25 -> if (value as Boolean) {
                InternalConfig.isPaymentOptionSelected = true

                fragment.offerViewModel?.apply {
                        selectedPaymentOption.value = fragment.paymentViewModel?.paymentOption
                        lastOption = fragment.paymentViewModel?.paymentOption
                     }
                fragment.paymentViewModel?.onAmountChanged(fragment.inputEditText?.text.toString())

            }
            // Disabling the submit button also hides the remove-offer control. Enabling it leaves
            // that control for kind 15 to decide.
            26 -> if (value as Boolean) {
                ViewUtils.enableView(fragment.submitButton)
            } else {
                ViewUtils.disableView(fragment.submitButton)
                fragment.removeOfferLayout?.visibility = View.GONE
            }
            27 -> {
                val isContinueButtonEnabled: Boolean = value as Boolean
                if (isContinueButtonEnabled) {
                    // When enabled, the button text gets the configured primary color, with
                    // one_payu_colorPrimary also passed to updateTextColor. When disabled, it gets
                    // the fixed payu_color_8f9dbd resource instead.
                    fragment.continueButton?.isEnabled = true
                    ViewUtils.updateTextColor(fragment.requireContext(), fragment.continueButton,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor, ColorIds.one_payu_colorPrimary)
                } else {
                    fragment.continueButton?.isEnabled = false
                    fragment.continueButton?.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            ColorIds.payu_color_8f9dbd
                        )
                    )
                }
            }
            28 -> {
                if(value as Boolean) {
                    fragment.continueButton?.visibility = View.VISIBLE
                } else {
                    fragment.continueButton?.visibility = View.GONE
                }
            }
            else -> {
                // Any other kind recolors strokeView. A String value only selects the configured
                // primary color path, and the string's content is never read. Any other value is
                // cast to Int and passed as the color.
                if (value is String) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireActivity(), fragment.strokeView,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor, ColorIds.one_payu_colorPrimary)
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(), fragment.strokeView, value as Int
                    )
                }
            }
        }
    }
}
