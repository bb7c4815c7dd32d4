/*
 * Turns LiveData updates from the payment options screen into view changes on one
 * PaymentOptionsFragment; the observeFor value fixed at construction picks the branch of onChanged
 * that handles every value, so each observed stream needs its own instance. Branches cast the
 * untyped value to the type they expect, toggle layout visibility, copy lists into fragment fields
 * and call back into the fragment's viewModel. State shared between branches lives on the fragment
 * and on InternalConfig. quickOptions stored by branch 7 is filtered in branch 8, savedTimestamp
 * from branch 2 is logged in branch 4, and allOptions filled in branch 4 is updated in branch 3.
 * The offer counters and flags written in branches 9, 14 and 15 feed the analytics calls in branch
 * 9, and any observeFor outside 0–18 reaches the offer-success branch.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.OrderDetailsActionCallback
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingCallback
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.SodexoCardOption
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter
import com.payu.ui.model.adapters.RecommendedOptionAdapter
import com.payu.ui.model.managers.ClwBottomSheetHandler
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event

/**
 * Observer for PaymentOptionsFragment; observeFor selects which live data it handles.
 */
class PaymentOptionsObserver(
    val fragment: PaymentOptionsFragment,
    val observeFor: Int
) : Observer<Any?> {

    /**
     * A value of the wrong runtime type fails at the branch's cast, and a null value fails where a
     * non-null Boolean is cast, so each instance must only observe the stream its observeFor
     * branch expects.
     */
    override fun onChanged(t: Any?) {
        when (observeFor) {

            /**
             * offer validation failed
             */
            1 -> {
                val event = t as Pair<*, *>
                // The value is a pair of a one-shot Event and a payload; the branch goes on only
                // when contentIfNotHandled is exactly true, so null or false ends it here.
                if ((event.first as Event<*>).contentIfNotHandled != true) return

                // The listener hears of the failure even when no snackbar follows below.
                fragment.validateOfferListener?.onValidateOfferResponse(false)
                // The snackbar appears only when a selected offer exists; its failureReason is
                // shown if present, else the generic not-applicable string.
                if (InternalConfig.selectedOfferInfo != null) {
                    val failureReason = InternalConfig.selectedOfferInfo?.failureReason
                    ViewUtils.showSnackBar(
                        failureReason ?: fragment.requireContext().getString(StringIds.payu_offer_not_applicable_on_this),
                        DrawableIds.verification,
                        fragment.requireActivity(), ColorIds.payu_color_FCE9E9,
                    )
                }
            }

            /**
             *  show error snackbar
             */
            0 -> {
                val event = t as Pair<*, *>
                if ((event.first as Event<*>).contentIfNotHandled != true) return
                // A null payload falls back to the default retry message; a non-String payload
                // fails the cast.
                val message = event.second as String?
                    ?: fragment.requireContext().getString(StringIds.payu_please_try_another_payment)
                ViewUtils.showSnackBar(
                    message, DrawableIds.verification,
                    fragment.requireActivity(), ColorIds.payu_color_FCE9E9,
                )
            }

            /**
             * timestamp used for checkout analytics
             */
            2 -> {
                // Stored as given, null included; branch 4 later passes it to the checkout-loaded
                // analytics event.
                val timeStamp = t as Long?
                fragment.savedTimestamp = timeStamp
            }

            /**
             * refresh offer validity of all payment modes
             */
            3 -> {
                // The incoming value is ignored; this branch works only on the list branch 4
                // copied into allOptions.
                val list = fragment.allOptions
                for (paymentMode in list) {
                    // Modes with no type are skipped and keep whatever offerValid they had.
                    val type = paymentMode.type ?: continue

                    // True only when a user-selected offer exists and the type supports it, so
                    // with no user-selected offer every typed mode becomes false.
                    paymentMode.offerValid =
                        ((InternalConfig.userSelectedOfferInfo != null) &&
                                Utils.isOfferAvailableInPaymentType(type))
                }
            }

            /**
             * other payment options list available
             */
            4 -> {
                // Null hides the section, while an empty list still shows it with an empty
                // adapter.
                val list = t as ArrayList<PaymentMode>?
                if (list == null) {
                    fragment.otherOptionsLayout?.visibility = View.GONE
                } else {
                    fragment.otherOptionsLayout?.visibility = View.VISIBLE
                    val allOptions = fragment.allOptions
                    // Clearing first keeps allOptions an exact copy of this list rather than an
                    // accumulation across updates.
                    allOptions.clear()
                    allOptions.addAll(list)
                    fragment.checkoutOptionsLayout?.visibility = View.VISIBLE
                    fragment.otherOptionsList?.let {
                        it.adapter = OtherPaymentOptionsAdapter(fragment, fragment, list , fragment.childFragmentManager, fragment)
                    }
                    fragment.context?.let {
                        // Logged only while the fragment has a context, using the timestamp last
                        // delivered to branch 2.
                        AnalyticsUtils.logCheckoutScreenLoadedEvent(it, fragment.savedTimestamp)
                    }
                }
            }

            /**
             * refresh options list
             */
            5 -> {
                // Redraws the existing adapter without new data, for example after branch 3 has
                // changed offerValid flags.
                fragment.otherOptionsList?.adapter?.notifyDataSetChanged()
            }

            /**
             * SI summary text
             */
            6 -> {
                val siSummaryText = t as String?
                fragment.siSummaryTitle?.visibility = View.VISIBLE
                // The title becomes visible even if the text is null.
                fragment.siSummaryTitle?.text = siSummaryText
            }

            /**
             * quick option list
             */
            7 -> {
                // Only stored, not shown; branch 8 reads it when filtering or restoring quick
                // options.
                val list = t as ArrayList<PaymentMode>?
                fragment.quickOptions = list
            }

            /**
             * change offer layout visibility
             */
            8 -> {
                val shouldShow = t as Boolean
                if (!shouldShow) {
                    val selectedOfferInfo = InternalConfig.selectedOfferInfo
                    // Hiding happens only when there is no valid selected offer; false together
                    // with a valid selected offer falls through to the showing path below.
                    if (selectedOfferInfo == null || !selectedOfferInfo.isValid) {
                        fragment.viewModel?.let { it.offerState.value = it.defaultOfferState }
                        fragment.changeOfferLayout?.visibility = View.GONE
                        // Restores the unfiltered quick options unless this is a retry
                        // transaction.
                        if (!InternalConfig.isRetryTxn) {
                            fragment.viewModel?.updateQuickOptions(fragment.quickOptions)
                        }
                        return
                    }
                }
                val userSelectedOfferInfo = InternalConfig.userSelectedOfferInfo
                if (userSelectedOfferInfo != null) {
                    val filterQuickOptions = OfferFilterManager.filterPaymentMode(
                        userSelectedOfferInfo,
                        fragment.quickOptions
                    )
                    // An empty filtered result hides quick options instead of showing an empty
                    // list.
                    if (filterQuickOptions.isNotEmpty()) {
                        fragment.viewModel?.updateQuickOptions(filterQuickOptions)
                    } else {
                        fragment.viewModel?.showQuickOptions(false)
                    }
                }
                fragment.changeOfferLayout?.visibility = View.VISIBLE
                // distinct offer keys among the selected offers
                val offerKeys = HashSet<String>()
                // Counts distinct non-null offerKey values; three map entries where two share a
                // key give 2, so the "applied" text shows 2 and the discount line is hidden. A map
                // whose entries all lack a key gives 0, which hides the layout made visible just
                // above.
                val offerMap = InternalConfig.selectedOfferInfo?.offerMap
                if (offerMap != null) {
                    for (info in offerMap.values) {
                        val offerKey = info.offerKey ?: continue
                        offerKeys.add(offerKey)
                    }
                }
                val offerCount = offerKeys.size
                if (offerCount > 1) {
                    fragment.offerTitle?.text =
                        fragment.requireContext().getString(
                            StringIds.payu_offer_applied_text,
                            offerCount.toString()
                        )
                    fragment.offerDiscount?.visibility = View.GONE
                } else if (offerCount == 1) {
                    // With one distinct key, title and description come from the entry under the
                    // map's first key.
                    val offerKey = InternalConfig.selectedOfferInfo?.offerMap?.keys?.firstOrNull()
                    fragment.offerTitle?.text =
                        InternalConfig.selectedOfferInfo?.offerMap?.get(offerKey)?.title
                    fragment.offerDiscount?.visibility = View.VISIBLE
                    fragment.offerDiscount?.text =
                        InternalConfig.selectedOfferInfo?.offerMap?.get(offerKey)?.description
                } else {
                    fragment.changeOfferLayout?.visibility = View.GONE
                }
                // Details visibility depends only on the SKU flag, not on the offer count.
                if (InternalConfig.selectedOfferInfo?.isSkuOffer == true) {
                    fragment.offerDetails?.visibility = View.VISIBLE
                } else {
                    fragment.offerDetails?.visibility = View.GONE
                }
            }
            9 -> {
                // offerOptions is cleared before the null check, so a null or empty list leaves it
                // empty.
                val option = t as ArrayList<PaymentOption>?
                fragment.offerOptions.clear()
                // manage option is shown only when the list has items other than Sodexo and CLW
                fragment.manageOptionIcon?.visibility =
                    if (Utils.isListHasItemsWithoutSodexoAndClw(option)) View.VISIBLE else View.GONE
                // viewAllText is hidden here but not shown again in the else branch.
                if (option.isNullOrEmpty()) {
                    fragment.quickOptionsLayout?.visibility = View.GONE
                    fragment.quickOptionsList?.visibility = View.GONE
                    fragment.viewAllText?.visibility = View.GONE
                    fragment.globalVaultTitleLayout?.visibility= View.GONE
                }else{
                    fragment.quickOptionsLayout?.visibility = View.VISIBLE
                    fragment.quickOptionsList?.visibility = View.VISIBLE
                    fragment.offerOptions.addAll(option)
                    fragment.globalVaultTitleLayout?.visibility= View.VISIBLE

                    // The adapter is dropped when a user-selected offer exists, before
                    // toggleQuickOptions runs with the new list and the current isExpanded state.
                    if (InternalConfig.userSelectedOfferInfo != null) {
                        fragment.quickOptionsAdapter = null
                    }

                    fragment.toggleQuickOptions(option, fragment.isExpanded)

                    // Both analytics calls get the same counters and flags in different argument
                    // orders; the values were set by branch 14, branch 15 and earlier runs of this
                    // branch.
                    AnalyticsUtils.logGvDataShown(
                        fragment.requireContext(),
                        "GV Data Shown",
                        fragment.offerCountA,
                        fragment.isOfferApplied,
                        fragment.isOfferValidating,fragment.offerCountB
                    )

                    AnalyticsUtils.logGVDataForKibana(fragment.requireContext(),
                        "GV Data Shown",
                        fragment.offerCountA,
                        fragment.offerCountB,fragment.isOfferValidating,fragment.isOfferApplied)
                }
                // Only the first component, the token, is read here; this check runs whether or
                // not the list was empty.
                val (storedToken) = Utils.getGlobalVaultStoredUserToken(fragment.requireContext())
                if (!storedToken.isNullOrEmpty()) {
                    val (_, mobile) = Utils.getGlobalVaultStoredUserToken(fragment.requireContext())
                    fragment.globalVaultPhoneText?.text = mobile
                    // With a stored token, the mobile is shown and offerCountB records the option
                    // count, e.g. 4 options give 4; an empty list leaves the old count.
                    fragment.isOfferApplied = true
                    if(!option.isNullOrEmpty()){
                        fragment.offerCountB = option.size
                    }
                }
            }

            10 -> {
                val enable = t as Boolean
                // True shows both result views and false hides both; the text itself is left
                // unchanged.
                if (enable) {
                    fragment.unlockResultText?.visibility = View.VISIBLE
                    fragment.savedOptionsResultLayout?.visibility = View.VISIBLE
                } else {
                    fragment.unlockResultText?.visibility = View.GONE
                    fragment.savedOptionsResultLayout?.visibility = View.GONE
                }
            }

            11 -> {
                val enable = t as Boolean
                // Unlike branch 10, true also sets the "no saved options" text, and false shows
                // the quick options views again.
                if (enable) {
                    fragment.unlockResultText?.visibility = View.VISIBLE
                    fragment.unlockResultText?.text =
                        fragment.context?.getString(StringIds.payu_no_saved_options)
                    fragment.savedOptionsResultLayout?.visibility = View.VISIBLE
                } else {
                    fragment.savedOptionsResultLayout?.visibility = View.GONE
                    fragment.quickOptionsLayout?.visibility = View.VISIBLE
                    fragment.quickOptionsList?.visibility = View.VISIBLE
                    fragment.unlockResultText?.visibility = View.GONE
                }
            }

            12 -> {
                // Logs out through the viewModel, hides the vault views and logs the event with an
                // empty parameter map.
                fragment.viewModel?.logoutGlobalVault()
                fragment.savedOptionsResultLayout?.visibility = View.GONE
                fragment.unlockResultText?.visibility = View.GONE
                fragment.globalVaultInfoIcon?.visibility = View.GONE
                AnalyticsUtils.logData(
                    fragment.requireContext(),
                    "GV Logout Clicked",
                    HashMap()
                )
            }

            13 -> {
                val isViewAllClicked = t as Boolean
                if (isViewAllClicked) {
                    // The null check runs first so requireActivity is never reached without an
                    // attached activity.
                    if (fragment.activity == null || fragment.requireActivity().isDestroyed || fragment.requireActivity().isFinishing) return
                    // A null viewModel or null saved-cards value puts a null list into the
                    // arguments.
                    val list = fragment.viewModel?.savedCards?.value as ArrayList<PaymentOption>?
                    val initiatedFrom = fragment.context?.getString(StringIds.payu_view_all)
                    val savedCardsFragment = SavedCardsFragment()
                    savedCardsFragment.arguments = Bundle().apply {
                        // These argument keys are string literals; renaming one requires changing
                        // every place that reads them.
                        putParcelableArrayList("PayUSavedCards", list)
                        putBoolean("should_hide_add_card", true)
                        putString("initiated_from", initiatedFrom)
                    }
                    fragment.viewModel?.loadFragment(savedCardsFragment, null, null)
                    AnalyticsUtils.logCheckoutL1CTAClickEvent(fragment.requireActivity().applicationContext, "Manage Cards", "Quick Options")
                }
            }
            14 -> {
                val recommendedOptionList: ArrayList<PaymentMode>? = t as ArrayList<PaymentMode>?
                if (recommendedOptionList != null && !Utils.isSiTxn()) {
                    // Only an explicit false disables this; a missing apiLayer or config lets it
                    // continue.
                    if(SdkUiInitializer.apiLayer?.config?.enableREOptions == false) return
                    val recommendedOptions = ArrayList<PaymentMode>()
                    val (storedToken) = Utils.getGlobalVaultStoredUserToken(fragment.requireContext())
                    // An unlock entry goes first only when no vault token is stored, no
                    // user-selected offer exists and quick pay is on; it carries a single empty
                    // PaymentOption as detail.
                    if (storedToken.isNullOrEmpty() && InternalConfig.userSelectedOfferInfo == null && InternalConfig.isQuickPayEnabled)  {
                        with( PaymentMode()){
                            this.name = fragment.requireContext().getString(StringIds.payu_unlock_saved_option)
                            this.l1OptionSubText = fragment.requireContext().getString(StringIds.payu_view_your_saved)
                            this.optionDetail = arrayListOf(PaymentOption())
                            this.globalVaultPaymentMode = true
                            recommendedOptions.add(this)
                        }
                    }
                    recommendedOptions.addAll(recommendedOptionList)
                    if(recommendedOptions.isEmpty()){
                        fragment.recommendedOptionLayout?.visibility = View.GONE
                    }else{
                        fragment.recommendedOptionLayout?.visibility = View.VISIBLE
                        // With the unlock entry and three recommended modes, the size is 4 and 3
                        // is stored; without the entry, three modes store 2.
                        fragment.offerCountA = recommendedOptions.size - 1
                    }
                    // A null viewModel sets a null adapter, which clears the list.
                    val recommendedOptionAdapter = if(fragment.viewModel == null) null else RecommendedOptionAdapter(
                        recommendedOptions
                    )
                    fragment.recommendedOptionsList?.adapter = recommendedOptionAdapter
                    recommendedOptionAdapter?.setOnItemClickListener(OrderDetailsActionCallback(fragment, 5))
                }
            }
            15 -> {
                val isLoading = t as Boolean
                // Only true acts; false leaves the views and isOfferValidating as they were.
                if (isLoading) {
                    fragment.globalVaultTitleLayout?.visibility = View.GONE
                    fragment.savedOptionsResultLayout?.visibility = View.GONE
                    fragment.isOfferValidating = true
                }
            }
            16 -> {
                val showRewardLayout = t as Boolean
                if (showRewardLayout) {
                    fragment.rewardOptionsLayout?.visibility = View.VISIBLE
                } else {
                    fragment.rewardOptionsLayout?.visibility = View.GONE
                }
            }
            17 -> {
                val event = t as Pair<*, *>
                if ((event.first as Event<*>).contentIfNotHandled != true) return

                val sodexoCardOption = event.second as SodexoCardOption?
                val sodexoCallback = AstroListingCallback(13, sodexoCardOption, fragment)
                // The sheet opens only with a known balance and an amount that parses as a number;
                // "abc" returns early, while "100" is passed on as "100.0".
                val balance = sodexoCardOption?.balance ?: return
                val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: return
                val clwBottomSheetHandler = ClwBottomSheetHandler(
                    fragment.context,
                    sodexoCallback,
                    sodexoCardOption.bankName,
                    balance,
                    amount.toString()
                )
                val bottomSheetFragment = RoundedCornerBottomSheet.newInstance(
                    LayoutIds.load_and_pay_bottom_sheet,
                    clwBottomSheetHandler
                )
                // The sheet is shown on the child fragment manager under a fixed tag.
                if (fragment.childFragmentManager != null && bottomSheetFragment != null)
                    bottomSheetFragment.show(fragment.childFragmentManager, "bottomSheetFragment")
            }
            18 -> {
                // Here the value is the Event itself, not a pair; content that is already handled
                // or null does nothing, and a non-Boolean fails the cast.
                val isShowChangeOfferViewEvent = t as Event<*>
                val isShowChangeOfferView =  isShowChangeOfferViewEvent.contentIfNotHandled as Boolean?
                isShowChangeOfferView?.let { fragment.viewModel?.showChangeOfferView(it) }
            }
            /**
             * offer validation succeeded
             */
            else -> {
                // Reached for observeFor values outside 0–18; the value is a bare Event, and the
                // branch goes on only for exactly true content.
                if ((t as Event<*>).contentIfNotHandled != true) return

                // notify listeners that the offer is applied
                fragment.validateOfferListener?.onValidateOfferResponse(true)
                // The bottom-sheet listener is notified after the offer listener, each skipped if
                // unset.
                val bottomSheetValidateListener = fragment.bottomSheetValidateListener
                bottomSheetValidateListener?.onValidateResultListener(true)

                com.bumptech.glide.load.model.m(fragment.requireContext(), 5).b()
            }
        }
    }
}
