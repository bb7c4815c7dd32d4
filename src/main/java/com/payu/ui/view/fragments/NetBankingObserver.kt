/*
 * Routes LiveData updates to a NetBankingFragment, with the constructor's type number choosing
 * which branch of onChanged runs and how the untyped value is cast. Most branches either forward
 * the value to the fragment's netBankingAdapter or rebuild one section of the list. A rebuild
 * first finds the old section of that class in fragment.bankItems and removes it from the adapter,
 * then adds the new one to both bankItems and the adapter. Offer, EMI and selection state come
 * from InternalConfig and the fragment's offer view models. A value whose type does not match its
 * branch's cast throws.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.OfferFilterViewModel

/**
 * One instance serves one stream, so the type given here must match the value that the observed
 * LiveData emits.
 */
class NetBankingObserver(
    val fragment: NetBankingFragment,
    val type: Int,
) : Observer<Any?> {
    /**
     * A null value throws in any branch that uses a plain non-null cast such as "as Boolean".
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A false value leaves the current selection unchanged.
                if (value as Boolean) fragment.netBankingAdapter.setResetBankSelection()
            }

            2 -> {
                (value as String?)?.let {
                    fragment.netBankingAdapter.setAllBanksText(it)
                }
            }

            9 -> {
                // For NB and UPI the incoming list only decides which path runs; its contents are
                // replaced further down. For other payment types the list is used as given.
                var bankList = value as ArrayList<PaymentOption>?
                if (bankList != null && bankList.isNotEmpty()) {
                    // Example: an NB update with three top banks and no other banks builds a
                    // TopBanks section, and the adapter then gets an empty bank list. That list is
                    // not treated as empty because topBanks is not empty.
                    val topBanks = if (fragment.paymentType == PaymentType.NB)
                        Utils.getTopBankList() else arrayListOf()
                    val topBanksList = if (fragment.paymentType == PaymentType.NB) {
                        bankList = Utils.getOtherBanksList()
                        if (topBanks.isNotEmpty()) {
                            fragment.paymentType?.let {
                                AdapterViewSections.TopBanks(
                                    it,
                                    topBanks,
                                    fragment.paymentState,
                                    fragment.childFragmentManager,
                                    fragment,
                                    fragment,
                                )
                            }
                        } else null
                    } else null

                    // UPI shows the intent app list instead of the emitted options.
                    if (fragment.paymentType == PaymentType.UPI) bankList = Utils.getUpiIntentList()

                    // While offers are loading or verifying, an empty UPI app list goes to the
                    // fragment's add-new-card path instead of clearing offers.
                    if ((fragment.offerViewModel?.isLoading?.value == true
                                || fragment.offerViewModel?.isVerifying?.value == true)
                        && fragment.paymentType == PaymentType.UPI && bankList.isEmpty()
                    ) {
                        fragment.addNewCard()
                    } else {
                        // The offers area is shown with its offers cleared only when neither list
                        // has anything to show.
                        if (topBanks.isEmpty() && bankList.isEmpty()) {
                            fragment.offerViewModel?.clearOffers()
                            fragment.offerViewModel?.setOffersVisible(true)
                        } else {
                            fragment.netBankingAdapter.setBankListData(bankList)
                        }
                        // This return leaves onChanged entirely, so payment types other than NB,
                        // and NB with no top banks, add no TopBanks section.
                        val ref = topBanksList ?: return
                        fragment.bankItems.add(
                            ref
                        )
                        fragment.netBankingAdapter.updateTopBanks(ref)
                    }
                } else {
                    fragment.offerViewModel?.clearOffers()
                    fragment.offerViewModel?.setOffersVisible(true)
                }
            }

            10 -> {
                (value as ArrayList<*>?)?.let {
                    fragment.netBankingAdapter.setOfferListData(it)
                }
            }

            11 -> {
                // Only the first SearchSection in bankItems is taken, so the search section is
                // replaced rather than added twice.
                val search =
                    fragment.bankItems.firstOrNull { it is AdapterViewSections.SearchSection }
                if (search != null) {
                    fragment.netBankingAdapter.removeSections(search)
                }
                // A true value means search is hidden: the old section is removed and no new one
                // is added.
                if (!(value as Boolean)) {
                    AdapterViewSections.SearchSection().apply {
                        fragment.bankItems.add(this)
                        fragment.netBankingAdapter.addSection(this)
                    }
                }
            }

            13 -> {
                fragment.netBankingAdapter.setHideSearchView(value as Boolean?)
            }

            7 -> {
                fragment.netBankingAdapter.setShowOfferViewInUPICollect(value as Boolean?)
            }

            1 -> {
                if (value as Boolean) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }

            3 -> {
                // The event's content is compared to true, so null, false or already-handled
                // content hides the dialog.
                if ((value as Event<*>).getContentIfNotHandled() == true) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }

            14 -> {
                val summaryText = value as String?
                if (!summaryText.isNullOrEmpty()) {
                    val summary = fragment.bankItems.firstOrNull { item ->
                        item is AdapterViewSections.Summary
                    }
                    if (summary != null) {
                        fragment.netBankingAdapter.removeSections(summary)
                    }
                    AdapterViewSections.Summary(summaryText).apply {
                        fragment.bankItems.add(this)
                        fragment.netBankingAdapter.addSection(this)
                    }
                }
            }

            18 -> {
                // A null result, such as already-consumed content, makes no change.
                val visible = (value as Event<*>).getContentIfNotHandled() as Boolean?
                if (visible != null) {
                    // A request to hide is only honoured when the user has not picked an offer.
                    // Otherwise the filter state is reset and the change-offer view is forced to
                    // show.
                    if (visible || InternalConfig.userSelectedOfferInfo == null) {
                        fragment.offerFilterViewModel?.showChangeOfferView(visible)
                    } else {
                        if (fragment.offerFilterViewModel != null) {
                            OfferFilterViewModel.reset()
                        }
                        fragment.offerFilterViewModel?.showChangeOfferView(true)
                    }
                }
            }

            8 -> {
                if (value as Boolean) {
                    // The amount string is parsed and the fragment's additional charge is added to
                    // it. For example, "100.00" plus 18.0 gives 118.0, which is formatted for the
                    // equivalent-amount text. An amount that cannot be parsed leaves summary null,
                    // and null goes to formatAmount.
                    val summary = SdkUiInitializer.apiLayer?.getPayUPaymentParams()?.amount
                        ?.toDoubleOrNull()?.plus(fragment.additionalCharge)
                    val add = fragment.bankItems.firstOrNull {
                        it is AdapterViewSections.AddNewCard
                    }
                    if (add != null) {
                        fragment.netBankingAdapter.removeSections(add)
                    }
                    AdapterViewSections.AddNewCard(
                        fragment.context?.getString(StringIds.payu_choose_currency_to_pay),
                        fragment.context?.getString(
                            StringIds.payu_equivalent_to_amount,
                            Utils.formatAmount(summary?.toString())
                        ),
                        true,
                        false,
                        DrawableIds.payu_all_currencies,
                        true,
                        true,
                        false,
                    ).apply {
                        fragment.bankItems.add(this)
                        fragment.netBankingAdapter.addSection(this)
                    }
                } else {
                    // A false value only removes the currency-choice entry and adds nothing in its
                    // place.
                    val add = fragment.bankItems.firstOrNull {
                        it is AdapterViewSections.AddNewCard
                    }
                    if (add != null) {
                        fragment.netBankingAdapter.removeSections(add)
                    }
                }
            }

            5 -> {
                // Unlike branch 8, a false value here does nothing, so an existing AddNewCard
                // section stays.
                if (value as Boolean) {
                    val add = fragment.bankItems.firstOrNull {
                        it is AdapterViewSections.AddNewCard
                    }
                    if (add != null) {
                        fragment.netBankingAdapter.removeSections(add)
                    }
                    AdapterViewSections.AddNewCard(
                        fragment.context?.getString(StringIds.payu_pay_by_upi_id),
                        fragment.context?.getString(StringIds.payu_or_phone_number),
                        true,
                        true,
                        null,
                        true,
                        false,
                        false,
                    ).apply {
                        fragment.bankItems.add(this)
                        fragment.netBankingAdapter.addSection(this)
                    }
                }
            }

            12 -> {
                (value as ArrayList<*>?)?.let {
                    fragment.netBankingAdapter.setSkuOfferListData(it)
                }
            }

            17 -> {
                fragment.netBankingAdapter.setDisplayTopBanks(value as Boolean?)
            }

            16 -> {
                fragment.run {
                    // EMI refreshes offers on every update, whatever the value is. Other types
                    // refresh only on true.
                    if (paymentType == PaymentType.EMI) {
                        paymentType?.run { offerViewModel?.updateOffers(this) }
                    } else if (value as Boolean) {
                        paymentType?.run {
                            // true.not() is false, so the adapter is cleared and flagged only when
                            // isAutoApply is exactly false. A null value does not match.
                            if (InternalConfig.selectedOfferInfo?.isAutoApply == true.not()) {
                                netBankingAdapter.setClearBankAdapter()
                                netBankingAdapter.setOfferUpdated(true)
                            }
                            offerViewModel?.updateOffers(this)
                        }
                    }
                }
            }

            19 -> {
                // The offer result listener is called only when the event content is true and a
                // payment option is already selected.
                if ((value as Event<*>).getContentIfNotHandled() == true &&
                    InternalConfig.isPaymentOptionSelected
                ) {
                    fragment.offerResultListener?.onValidateOfferResponse(true)
                    com.bumptech.glide.load.model.m(fragment.requireContext(), 5).b()
                }
            }

            20 -> {
                if (value as Boolean) fragment.removeOffers()
            }

            15 -> {
                // The old Offer section is always removed. A new placeholder is added only when
                // visible is true and the fragment's offersList is null or empty.
                val visible = (value as Boolean?)
                val offer = fragment.bankItems.firstOrNull {
                    it is AdapterViewSections.Offer
                }
                if (offer != null) {
                    fragment.netBankingAdapter.removeSections(offer)
                }
                if (visible == true &&
                    fragment.offersList.isNullOrEmpty()
                ) {
                    AdapterViewSections.Offer().apply {
                        fragment.bankItems.add(this)
                        fragment.netBankingAdapter.addSection(this)
                    }
                }
            }

            6 -> {
                fragment.netBankingAdapter.setShowTezOmniView(value as Boolean?)
            }

            4 -> {
                if (value as Boolean &&
                    (fragment.paymentType == PaymentType.EMI)
                ) {
                    fragment.offerViewModel?.run {
                        if (fragment.paymentType == PaymentType.EMI) {
                            // The EMI tree is walked up to three levels. When a second-level
                            // option has its own options, each third-level bankCode is checked.
                            // Otherwise the second-level option's own bankCode is checked.
                            paymentOptions?.forEach { emiOption ->
                                emiOption.optionList?.forEach { emiOption1 ->
                                    if (emiOption1.optionList.isNullOrEmpty().not()) {
                                        emiOption1.optionList?.forEach { emiOption2 ->
                                            val bankCode = (emiOption2.otherParams as HashMap<String, String>)["bankCode"]
                                            // No-cost EMI marks every level on the path down to
                                            // the matching bank.
                                            if (InternalConfig.noCostEmi?.contains(bankCode) == true) {
                                                (emiOption as EMIOption).noCostEmi = true
                                                (emiOption1 as EMIOption).noCostEmi = true
                                                (emiOption2 as EMIOption).noCostEmi = true
                                            }

                                            // Offer availability marks only the top two levels,
                                            // never the third-level option.
                                            if (InternalConfig.offerBankListEmi?.contains(bankCode) == true) {
                                                (emiOption as EMIOption).offerAvailable = true
                                                (emiOption1 as EMIOption).offerAvailable = true
                                            }
                                        }
                                    } else {
                                        val bankCode = (emiOption1.otherParams as HashMap<String, String>)["bankCode"]
                                        if (InternalConfig.noCostEmi?.contains(bankCode) == true) {
                                            (emiOption as EMIOption).noCostEmi = true
                                            (emiOption1 as EMIOption).noCostEmi = true
                                        }
                                        if (InternalConfig.offerBankListEmi?.contains(bankCode) == true) {
                                            (emiOption as EMIOption).offerAvailable = true
                                            (emiOption1 as EMIOption).offerAvailable = true
                                        }
                                    }
                                }
                            }
                        }
                        // A null paymentType returns from onChanged here, so notifyDataSetChanged
                        // below is skipped.
                        updateOptions(fragment.paymentType ?: return)
                    }
                    fragment.netBankingAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                // The remaining types expect a Pair of an Event and an optional message string.
                val data = value as Pair<*, *>
                if ((data.first as Event<*>).getContentIfNotHandled() == true) {
                    // With a selected offer, its failureReason is shown, or the default
                    // not-applicable text when there is none. The pair's second string is used
                    // only when the run block yields null, as when there is no selected offer
                    // info.
                    InternalConfig.selectedOfferInfo?.run {
                        ViewUtils.showSnackBar(
                            failureReason
                                ?: fragment.requireContext().getString(StringIds.payu_offer_not_applicable_on_this),
                            DrawableIds.verification,
                            fragment.requireActivity(),
                            ColorIds.payu_color_FCE9E9
                        )
                    } ?: (data.second as String?)?.let {
                        ViewUtils.showSnackBar(
                            it,
                            DrawableIds.verification,
                            fragment.requireActivity(),
                            ColorIds.payu_color_FCE9E9
                        )
                    }
                }
            }
        }
    }
}
