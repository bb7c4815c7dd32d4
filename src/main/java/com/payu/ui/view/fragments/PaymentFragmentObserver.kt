/*
 * Pushes observed values onto the views of a `PaymentFragment`, with one branch per `type` code
 * fixed at construction. Each branch casts `data` to the type it expects, so whoever posts to an
 * observer must send a value that matches its code. Several branches read shared global state: the
 * primary color from `SdkUiInitializer.apiLayer`'s config, and the applied offers in
 * `InternalConfig.selectedOfferInfo`. Optional views are reached with safe calls, so a missing
 * view is skipped. `requireContext`/`requireActivity` and `context!!` need the fragment to be
 * attached.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.ViewUtils

class PaymentFragmentObserver(
    val paymentFragment: PaymentFragment,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (type) {
            TITLE -> {
                val title = data as String?
                paymentFragment.titleText?.text = title
                // Tints the title with the configured primary color, or with the
                // `payu_color_0065ff` resource when no config color is available.
                ViewUtils.updateTextColor(
                    paymentFragment.requireContext(),
                    paymentFragment.titleText,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.payu_color_0065ff
                )
                paymentFragment.titleText?.visibility = View.VISIBLE
            }
            AMOUNT -> {
                val amount = data as String?
                paymentFragment.amountText?.text = amount
            }
            OFFERS -> {
                val bestOfferDescription = data as String?
                if (!bestOfferDescription.isNullOrEmpty()) {
                    paymentFragment.offerLayout?.visibility = View.VISIBLE
                    paymentFragment.offerLabel?.text = bestOfferDescription
                }
            }
            SUBTITLE -> {
                val subtitle = data as String?
                paymentFragment.subtitleText?.text = subtitle
            }
            SHOW_PAGER -> {
                // A non-null `Boolean` is required here; the nullable cast is used only in
                // `OFFER_APPLY_TEXT`.
                val show = data as Boolean
                if (show) paymentFragment.groupLayout?.visibility = View.VISIBLE
                else paymentFragment.groupLayout?.visibility = View.GONE
            }
            SOFT_KEYBOARD_CONTROL -> {
                val isVisible = data as Boolean
                if (isVisible) ViewUtils.showSoftKeyboard(paymentFragment.activity)
                else ViewUtils.hideSoftKeyboard(paymentFragment.activity)
            }
            OFFER_APPLY_TEXT -> {
                // A nullable cast, so a null value is treated the same as false and hides the
                // applied-offer layout.
                val isApplied = data as Boolean?
                if (isApplied == true) {
                    paymentFragment.offerAppliedLayout?.visibility = View.VISIBLE
                    // Counts distinct non-null offer keys across the offer map's values. For
                    // example, entries with keys A, A and B give a set size of 2. Entries whose
                    // key is null are not counted.
                    val offerSet: MutableSet<String> = HashSet()
                    InternalConfig.selectedOfferInfo?.offerMap?.values?.forEach { offerDetails->
                        offerDetails.offerKey?.let { offerKey -> offerSet.add(offerKey) }
                    }
                    val offerConst: Int = offerSet.size
                    // For a count of 2, the text reads `payu_offer_applied_text` formatted with
                    // "2", and the per-offer description is hidden because it cannot describe
                    // several offers.
                    if (offerConst > 1) {
                        paymentFragment.offerAppliedText?.text =
                            paymentFragment.requireContext().getString(R.string.payu_offer_applied_text, offerConst.toString())
                        paymentFragment.offerDescription?.visibility = View.GONE
                    } else if (offerConst == 1) {
                        // With one distinct key, the details shown come from the entry under the
                        // map's first key, even if several entries share that offer key.
                        val offerDetails =
                            InternalConfig.selectedOfferInfo?.offerMap?.keys?.firstOrNull()?.let {
                                InternalConfig.selectedOfferInfo?.offerMap?.get(it)
                            }
                        paymentFragment.offerAppliedText?.text = offerDetails?.title
                        paymentFragment.offerDescription?.visibility = View.VISIBLE
                        paymentFragment.offerDescription?.text = offerDetails?.description
                    } else paymentFragment.offerAppliedLayout?.visibility = View.GONE
                    // The SKU layout is toggled only while an offer is applied. It is shown only
                    // when `isSkuOffer` is exactly true.
                    if (InternalConfig.selectedOfferInfo?.isSkuOffer == true) paymentFragment.skuLayout?.visibility =
                        View.VISIBLE
                    else paymentFragment.skuLayout?.visibility = View.GONE
                } else {
                    paymentFragment.offerAppliedLayout?.visibility = View.GONE
                }
            }
            SET_CARD_STROKE -> {
                // A `String` value is used only as a signal to apply the configured primary color,
                // falling back to `one_payu_colorPrimary`. Any other value must be an `Int` color
                // passed straight through. Sections three to six follow the same rule.
                if (data is String) ViewUtils.updateStrokeColor(
                    paymentFragment.requireActivity(),
                    paymentFragment.cardStrokeView,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                ) else ViewUtils.updateStrokeColor(
                    paymentFragment.requireContext(), paymentFragment.cardStrokeView, data as Int
                )
            }
            VERIFICATION_MODE_BOTTOM_SHEET -> {
                // The `Int` value selects the sheet's content. The tag distinguishes it from the
                // account-type sheet below.
                paymentFragment.showBottomSheet(data as Int, "VerificationMode_Bottom_Sheet_Tag")
            }
            ACCOUNT_TYPE_BOTTOM_SHEET -> {
                paymentFragment.showBottomSheet(data as Int, "AccountType_Bottom_Sheet_Tag")
            }
            // Enabling and disabling go through `ViewUtils`, so the action view's enabled look
            // stays consistent.
            ENABLE_ACTION_VIEW -> {
                val enable = data as Boolean
                if (enable) ViewUtils.enableView(paymentFragment.actionView)
                else ViewUtils.disableView(paymentFragment.actionView)
            }
            CANCEL_BOTTOM_SHEET -> {
                val cancel = data as Boolean
                // A false value does nothing; it does not reopen a sheet.
                if (cancel) paymentFragment.bottomSheet?.dismiss()
            }
            SHOW_SECTION_ONE -> {
                val show = data as Boolean
                if (show) paymentFragment.sectionOne?.visibility = View.VISIBLE
                else paymentFragment.sectionOne?.visibility = View.GONE
            }
            SHOW_SECTION_TWO -> {
                val show = data as Boolean
                if (show) paymentFragment.sectionTwo?.visibility = View.VISIBLE
                else paymentFragment.sectionTwo?.visibility = View.GONE
            }
            // Same `String`-or-`Int` rule as the card stroke, applied to section three.
            SET_SECTION_THREE_STROKE -> {
                if (data is String) ViewUtils.updateStrokeColor(
                    paymentFragment.requireActivity(),
                    paymentFragment.sectionThree,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                ) else ViewUtils.updateStrokeColor(
                    paymentFragment.requireContext(), paymentFragment.sectionThree, data as Int
                )
            }
            SET_LOGO -> {
                // A null `ImageDetails` is passed on to `ImageViewUtils.setImage` as is.
                val iconDetails = data as ImageDetails?
                ImageViewUtils.setImage(paymentFragment.logoImage, iconDetails)
            }
            // Same `String`-or-`Int` rule, applied to section four.
            SET_SECTION_FOUR_STROKE -> {
                if (data is String) ViewUtils.updateStrokeColor(
                    paymentFragment.requireActivity(),
                    paymentFragment.sectionFour,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                ) else ViewUtils.updateStrokeColor(
                    paymentFragment.requireContext(), paymentFragment.sectionFour, data as Int
                )
            }
            // Same `String`-or-`Int` rule, applied to section five.
            SET_SECTION_FIVE_STROKE -> {
                if (data is String) ViewUtils.updateStrokeColor(
                    paymentFragment.requireActivity(),
                    paymentFragment.sectionFive,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                ) else ViewUtils.updateStrokeColor(
                    paymentFragment.requireContext(), paymentFragment.sectionFive, data as Int
                )
            }
            // Same `String`-or-`Int` rule, applied to section six.
            SET_SECTION_SIX_STROKE -> {
                if (data is String) ViewUtils.updateStrokeColor(
                    paymentFragment.requireActivity(),
                    paymentFragment.sectionSix,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                ) else ViewUtils.updateStrokeColor(
                    paymentFragment.requireContext(), paymentFragment.sectionSix, data as Int
                )
            }
            SHOW_PROGRESS_BAR -> {
                val show = data as Boolean
                if (show){
                    paymentFragment.progressBar?.visibility = View.VISIBLE
                    // The bar is recolored only when a non-empty primary color is configured;
                    // otherwise it keeps its existing color.
                    if (!SdkUiInitializer.apiLayer?.config?.primaryColor.isNullOrEmpty()) ViewUtils.changeProgressBarColor(
                        paymentFragment.progressBar,
                        SdkUiInitializer.apiLayer?.config?.primaryColor
                    )
                }
                else paymentFragment.progressBar?.visibility = View.GONE
            }
            else -> {
                // Any code not listed above lands here. A non-null string is shown in the title
                // with the fixed `payu_color_de350b` resource rather than the configured color,
                // and a null hides the title.
                val title = data as String?
                if (title != null) {
                    paymentFragment.titleText?.text = title
                    paymentFragment.titleText?.setTextColor(
                        ContextCompat.getColor(
                            paymentFragment.context!!, R.color.payu_color_de350b
                        )
                    )
                    paymentFragment.titleText?.visibility = View.VISIBLE
                } else paymentFragment.titleText?.visibility = View.GONE
            }
        }
    }

    /**
     * Codes run from 0 to 19 and must match the values registered for each observed source. A code
     * outside this range is handled by the fallback title branch.
     */
    private companion object {
        const val TITLE = 0
        const val AMOUNT = 1
        const val OFFERS = 2
        const val SUBTITLE = 3
        const val SHOW_PAGER = 4
        const val SOFT_KEYBOARD_CONTROL = 5
        const val OFFER_APPLY_TEXT = 6
        const val SET_CARD_STROKE = 7
        const val VERIFICATION_MODE_BOTTOM_SHEET = 8
        const val ACCOUNT_TYPE_BOTTOM_SHEET = 9
        const val ENABLE_ACTION_VIEW = 10
        const val CANCEL_BOTTOM_SHEET = 11
        const val SHOW_SECTION_ONE = 12
        const val SHOW_SECTION_TWO = 13
        const val SET_SECTION_THREE_STROKE = 14
        const val SET_LOGO = 15
        const val SET_SECTION_FOUR_STROKE = 16
        const val SET_SECTION_FIVE_STROKE = 17
        const val SET_SECTION_SIX_STROKE = 18
        const val SHOW_PROGRESS_BAR = 19
    }
}
