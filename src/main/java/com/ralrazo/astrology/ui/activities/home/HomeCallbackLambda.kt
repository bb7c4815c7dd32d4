/*
 * Runs one of several callback bodies, chosen by caseIndex, with target, payload and extra holding
 * the values that body needs. Cases 0 to 2 take a Boolean and either start an order for the
 * service in payload, using the ProfessionalDataToTransfer in extra, or go to a login or OTP route
 * instead. Those three cases differ mainly in whether the target is the home activity, the
 * recommended-astrologers sheet or the listing fragment. Cases 3 and 4 take a service list, put a
 * filtered list into the fragment's view model and attach an observer built from the
 * MultiViewAdapter in extra. They then stop the loading indicator and pull-to-refresh, and every
 * case returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ralrazo.astrology.ui.activities.home

import android.os.Bundle
import com.ralrazo.astrology.chat.LambdaObserverAdapter
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.custom.ProceedForOrderEventDataTransfer
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer
import com.ralrazo.astrology.databinding.RefreshListBinding
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.adapters.MultiViewAdapter
import com.ralrazo.astrology.ui.dialogs.RecommendedAstrologersBottomSheet
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingCallback
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingFragment
import com.ralrazo.astrology.ui.fragments.itemsSection.items.ItemsCallback
import com.ralrazo.astrology.ui.fragments.itemsSection.items.ItemsFragment
import com.ralrazo.astrology.ui.fragments.itemsSection.selectedItem.SelectedItemCallback
import com.ralrazo.astrology.ui.fragments.itemsSection.selectedItem.SelectedItemFragment
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.ServiceType

/**
 * The fields are untyped and each case casts them to the types it expects, so a caseIndex paired
 * with the wrong arguments fails with ClassCastException when invoked.
 */
class HomeCallbackLambda(
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val res = p1 as Boolean
                val act = target as HomeActivityNew
                if (res) {
                    // selectedService must be assigned first, because the next call reads it back
                    // with !! and would throw if it were still null.
                    act.selectedService = payload as AstroListResponseDataService
                    act.getProfessionalViewModel().professionalData = extra as ProfessionalDataToTransfer
                    act.submitOrderWithLedger(
                        act.selectedService!!,
                        act.commonViewModel,
                    )
                } else {
                    // On false no order state is touched; the activity only opens login.
                    act.openLogin(true)
                }
                Unit
            }
            1 -> {
                val res = p1 as Boolean
                val sheet = target as RecommendedAstrologersBottomSheet
                if (res) {
                    // This mirrors case 0, but stores the data in the sheet's own view model and
                    // submits through the sheet's host activity.
                    sheet.selectedService = payload as AstroListResponseDataService
                    sheet.recommendationViewModel.professionalData = extra as ProfessionalDataToTransfer
                    (sheet.context as BaseActivity).submitOrderWithLedger(
                        sheet.selectedService,
                        sheet.commonViewModel,
                    )
                } else {
                    // Without a positive result the sheet navigates to the OTP destination,
                    // passing fromFragment as true and a BaseUiModel header with both flags false.
                    androidx.navigation.fragment.NavHostFragment.findNavController(sheet).navigate(
                        com.ralrazo.astrology.ResourceIds.sendOtpNewFragment,
                        Bundle().apply {
                            putBoolean("fromFragment", true)
                            putParcelable(
                                "header",
                                BaseUiModel("", false, false),
                            )
                        },
                        null,
                    )
                }
                Unit
            }
            2 -> {
                val res = p1 as Boolean
                val frag = target as AstroListingFragment
                if (res) {
                    frag.selectedService = payload as AstroListResponseDataService
                    val data = extra as ProfessionalDataToTransfer
                    frag.listingViewModel.professionalData = data
                    // Results are cleared on every positive outcome, before either the call or the
                    // chat handling runs.
                    frag.categoryViewModel.clearResults()
                    // Example: groupType 3 gives CALL, and groupType 1 or any other value gives
                    // CHAT; listService!! throws if it is unset.
                    val st = if (frag.listService!!.groupType == 3) ServiceType.CALL else ServiceType.CHAT
                    if (st == ServiceType.CALL) {
                        // Calls submit no order here; callAction and frag.permissions are handed
                        // on together with an AstroListingCallback.
                        val callAction = androidx.datastore.preferences.b(5, frag, st)
                        frag.permissionHelper.D(
                            frag.permissions,
                            AstroListingCallback(1, frag, callAction),
                        )
                    } else if (frag.listService!!.netRate == 0f) {
                        // With no stored user, the safe calls yield null and toString() turns it
                        // into the text "null" for both name and id; the same applies to ping.
                        AppHelper.logChatOrCallProceed(
                            ProceedForOrderEventDataTransfer(
                                professionalName = frag.listingViewModel.professionalData.professionalName,
                                professionalId = frag.listingViewModel.professionalData.professionalId,
                                userName = AppHelper.getUserFromPref()?.ledgerName.toString(),
                                userId = AppHelper.getUserFromPref()?.ledgerId.toString(),
                                serviceType = st,
                            ),
                        )
                        (frag.context as BaseActivity).showOrderBasicDetail(
                            frag.listService!!,
                            frag.categoryViewModel,
                            frag.homeViewModel.connectionState.value?.value?.ping.toString(),
                            data.AI,
                        )
                    } else {
                        (frag.context as BaseActivity).submitOrderWithLedger(frag.listService!!, frag.categoryViewModel)
                    }
                } else {
                    (frag.context as HomeActivityNew).openLogin(true)
                }
                Unit
            }
            3 -> {
                val res = p1 as List<AstroListResponseDataService>?
                val fragment = target as ItemsFragment
                // itemList is replaced only when the list has elements, and the unchecked cast
                // requires it to be an ArrayList.
                if (!res.isNullOrEmpty()) {
                    fragment.itemList = res as ArrayList<AstroListResponseDataService>
                    // When payload differs from "", an item is kept only if categoryId.toString()
                    // equals it, e.g. "7" keeps items whose categoryId is 7; otherwise the whole
                    // list is shown.
                    val categoryId = payload as String?
                    fragment.viewModel.displayedItems.value =
                        if (categoryId != "") {
                            res.filter { it.categoryId.toString() == categoryId }
                        } else {
                            res
                        }
                    // A new observer is attached on each call that brings a non-empty list.
                    fragment.viewModel.itemsState.observe(
                        fragment.viewLifecycleOwner,
                        LambdaObserverAdapter(
                            18,
                            ItemsCallback(
                                fragment,
                                extra as MultiViewAdapter,
                                0,
                            ),
                        ),
                    )
                }
                (fragment.activity as HomeActivityNew).hideLoading()
                // Loading and refresh end on both outcomes, so a null or empty list still stops
                // the spinner.
                fragment.binding!!.itemsFragSrl.isRefreshing = false
                Unit
            }
            4 -> {
                val data = p1 as List<AstroListResponseDataService>?
                val fragment = target as SelectedItemFragment
                if (!data.isNullOrEmpty()) {
                    // Matching uses the raw payload; otherwise items are kept by parentCategoryId
                    // equal to the selectedServiceId navigation argument.
                    fragment.viewModel.displayedItems.value =
                        if (payload != "") {
                            data.filter { it.categoryId.toString() == payload }
                        } else {
                            data.filter { it.parentCategoryId.toString() == fragment.args.selectedServiceId }
                        }
                    fragment.viewModel.itemsState.observe(
                        fragment.viewLifecycleOwner,
                        LambdaObserverAdapter(
                            19,
                            SelectedItemCallback(
                                extra as MultiViewAdapter,
                                fragment,
                            ),
                        ),
                    )
                }
                (fragment.activity as HomeActivityNew).hideLoading()
                fragment.bindingLazy.value.selectedItemsFragSrl.isRefreshing = false
                Unit
            }
            // Cases 5 and up were lambdas of the PayU checkout layer, of kotlin-reflect and of the
            // coroutines library, merged here by the release build; nothing here builds them.
            else -> Unit
        }
}
