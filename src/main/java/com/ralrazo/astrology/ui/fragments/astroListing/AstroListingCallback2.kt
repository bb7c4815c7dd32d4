/*
 * Turns fragment events and LiveData results into UI actions for the astrologer listing, choosing
 * the behavior by the id fixed at construction. Ids 0 to 4 react to a listing item, refresh flags,
 * the search toggle and the filter action. Ids 5 and 6 handle the balance-check and
 * order-placement results, and any other id handles the category response. That last branch builds
 * the category adapter and submits listings to the selection adapter. It then registers new
 * instances with ids 5 and 6 on categoryViewModel's astrologers and loading data. Every branch
 * reads and changes state held on the fragment.
 */
package com.ralrazo.astrology.ui.fragments.astroListing

import android.view.View
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.AstroCategoryResponse
import com.ralrazo.astrology.data.network.response.AstroCategoryResponseData
import com.ralrazo.astrology.data.network.response.AstroListResponseData
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.FetchBalanceBeforeOrder
import com.ralrazo.astrology.data.network.response.WalletOrderCompleteModel
import com.ralrazo.astrology.data.network.response.custom.EventsDetailsModel
import com.ralrazo.astrology.data.network.response.custom.ProceedForOrderEventDataTransfer
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.adapters.CategoryAdapter
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.ServiceType

// Listing callbacks of the fragment; dispatches on the captured callback id.
class AstroListingCallback2(private val fragment: AstroListingFragment, private val callbackId: Int) : (Any?) -> Unit {
    /**
     * Each branch casts obj unchecked to the type its id expects, so pairing an id with the wrong
     * source throws ClassCastException. Several branches also require fragment.context to be a
     * HomeActivityNew or BaseActivity.
     */
    override fun invoke(obj: Any?) {
        when (this.callbackId) {
            0 -> {
                // The analytics event carries the ledger name and the ledger id as text, so id 42
                // is sent as "42", before the detail screen opens.
                val homeData = obj as AstroListResponseData
                val analyticsData = EventsDetailsModel(homeData.ledgerName, homeData.ledgerId.toString())
                AstroListingFragment.logListingEvent(fragment, "prof_detail", analyticsData)
                (fragment.context as HomeActivityNew).openProfessionalDetail(BaseUiModel(homeData.ledgerName, false, true), homeData.ledgerId)
            }
            1 -> {
                // Only true refreshes and false is ignored. A null obj throws, because it is cast
                // to a non-null Boolean.
                if (obj as Boolean) fragment.refreshListing()
            }
            2 -> {
                // Unlike id 1, a null value is ignored here. False shows the loader and fetches
                // listings for the service's group type as text, so groupType 3 is sent as "3".
                val flag = obj as Boolean?
                if (flag != null) {
                    if (flag) {
                        fragment.refreshListing()
                    } else {
                        fragment.binding.astroListingLoaderLav.setVisibility(View.VISIBLE)
                        fragment.listingViewModel.fetchListings(fragment.args.serviceType.groupType.toString())
                    }
                }
            }
            3 -> {
                val binding = fragment.binding
                // Toggles the search card: a visible card is hidden and the search view reset, a
                // hidden card is shown and a search event logged.
                if (binding.astroSearchMcv.visibility == View.VISIBLE) {
                    com.payu.gpay.utils.b.hide(binding.astroSearchMcv)
                    // Passing false as the second argument clears the query text without
                    // submitting it.
                    binding.astroSearchSv.setQuery("", false)
                } else {
                    binding.astroSearchMcv.setVisibility(View.VISIBLE)
                    AstroListingFragment.logListingEvent(fragment, "search", EventsDetailsModel())
                }
            }
            4 -> {
                // The listener is tied to the view lifecycle owner, so it is dropped once the view
                // is destroyed. It receives results set under the key "filter" on the activity's
                // fragment manager.
                fragment.requireActivity().supportFragmentManager.setFragmentResultListener(
                    "filter", fragment.viewLifecycleOwner, fragment.filterResultListener
                )
                val navController = (fragment.context as HomeActivityNew).navController
                navController.navigate(ResourceIds.filterDialogFragment, null, null)
            }
            5 -> {
                // A null result is ignored entirely. A non-Success result goes to
                // AppHelper.handleError, and both Success and failure end by clearing the category
                // view model's results.
                val result = obj as NetworkBase?
                if (result != null) {
                    if (result is Success) {
                        val response = result.data
                        if (response != null) {
                            // The Success payload must be a FetchBalanceBeforeOrder. listService
                            // must be non-null here because it is asserted with !!. If any step of
                            // the ping chain is null, the ping argument becomes the string "null".
                            val proceedResp = response as FetchBalanceBeforeOrder
                            // Only the first data entry is used; an empty data list skips the
                            // order flow.
                            if (proceedResp.status && proceedResp.data.isNotEmpty()) {
                                (fragment.context as BaseActivity).checkBalanceAndShowOrder(
                                    proceedResp.data[0],
                                    fragment.listService!!,
                                    fragment.listingViewModel.professionalData,
                                    fragment.homeViewModel.pingLiveData.value?.value?.ping.toString(),
                                    fragment.categoryViewModel,
                                    (fragment.context as HomeActivityNew?)!!.navController,
                                    fragment.childFragmentManager,
                                    fragment.requireContext(),
                                    false
                                )
                            }
                        }
                    } else {
                        AppHelper.handleError(fragment.activity as HomeActivityNew, true, result, false)
                    }
                    fragment.categoryViewModel.clearResults()
                }
            }
            6 -> {
                val result = obj as NetworkBase?
                if (result != null) {
                    if (result is Success) {
                        // The order counts as failed when the payload is null or its status is
                        // false. The dialog then shows the server message, or an empty message
                        // when there is no payload. The progress dialog is hidden on every
                        // non-null path, whether Success or failure.
                        val completeModel = result.data as WalletOrderCompleteModel?
                        if (completeModel == null || !completeModel.status) {
                            val activity = fragment.context as BaseActivity
                            val message = completeModel?.message ?: ""
                            activity.showCommonDialog(message, "Ok", false, true)
                        } else {
                            // On success, MyApp.logoutStatus is set to TRUE and MyApp.fcmToken is
                            // overwritten with the order id as text.
                            MyApp.logoutStatus!!.setValue(java.lang.Boolean.TRUE)
                            fragment.categoryViewModel.clearResults()
                            MyApp.fcmToken = completeModel.data.orderId.toString()
                            // Group type 3 is logged as a call. Any other value, including a null
                            // listService, is logged as chat.
                            val serviceType =
                                if (fragment.listService?.groupType == 3) ServiceType.CALL else ServiceType.CHAT
                            // When no user is stored in preferences, the user name and id fields
                            // are sent as the string "null".
                            AppHelper.logChatOrCallInitiated(
                                ProceedForOrderEventDataTransfer(
                                    fragment.listingViewModel.professionalData.professionalName,
                                    fragment.listingViewModel.professionalData.professionalId,
                                    AppHelper.getUserFromPref()?.ledgerName.toString(),
                                    AppHelper.getUserFromPref()?.ledgerId.toString(),
                                    completeModel.data.orderId.toString(),
                                    serviceType
                                )
                            )
                        }
                        (fragment.context as BaseActivity).hideProgressDialog()
                    } else {
                        (fragment.context as BaseActivity).hideProgressDialog()
                        AppHelper.handleError(fragment.activity as HomeActivityNew, true, result, false)
                    }
                    fragment.categoryViewModel.clearResults()
                }
            }
            else -> {
                // Any id other than 0 to 6 lands here. A non-Success or null result only hides the
                // loader, and a Success with null data changes no view. Every path still
                // re-registers the observers below.
                val result = obj as NetworkBase?
                if (result is Success) {
                    val response = result.data
                    if (response != null) {
                        val binding = fragment.binding
                        binding.root.setRefreshing(false)
                        // The payload must be an AstroCategoryResponse whose data is an ArrayList,
                        // or the casts throw.
                        val listingResp = response as AstroCategoryResponse
                        fragment.commonViewModel.items = listingResp.data as ArrayList<AstroCategoryResponseData>
                        val categories = listingResp.data
                        fragment.categoryAdapter = CategoryAdapter(
                            onCategoryClick = AstroListingCallback(0, fragment, categories)
                        )
                        binding.astroCategoryRv.setAdapter(fragment.categoryAdapter)
                        val selectedId = fragment.args.selectedCategoryId
                        // For example, with selectedCategoryId 4 and categories whose
                        // profileTypeValueId values are 2, 4 and 7, the selected index is 1. When
                        // nothing matches, firstOrNull yields null and indexOf(null) gives -1.
                        val selected = categories.firstOrNull { it.profileTypeValueId == selectedId }
                        fragment.categoryAdapter?.updateCategories(categories, selectedId, categories.indexOf(selected))
                        fragment.selectCategory(-1)
                        binding.astroCategoryRv.setAdapter(fragment.categoryAdapter)
                        val selectedId2 = fragment.args.selectedCategoryId
                        val selected2 = listingResp.data.firstOrNull { it.profileTypeValueId == selectedId2 }
                        fragment.categoryAdapter?.updateCategories(listingResp.data, selectedId2, listingResp.data.indexOf(selected2))
                        // A selectedCategoryId of -1 means no preselected category. Otherwise
                        // listings are filtered by the matching category's profileTypeValue. If no
                        // category matches, the null-safe chain yields the text "null", and that
                        // is what filterByCategory receives.
                        if (fragment.args.selectedCategoryId != -1) {
                            val selectionAdapter = fragment.selectionAdapter
                            if (selectionAdapter != null) {
                                val listingViewModel = fragment.listingViewModel
                                val selectedCategory = listingResp.data.firstOrNull { it.profileTypeValueId == fragment.args.selectedCategoryId }
                                selectionAdapter.submitItems(
                                    listingViewModel.filterByCategory(selectedCategory?.profileTypeValue.toString()) as List<AstroListResponseData>
                                ) { ListingLambda(fragment, 8)() }
                            }
                        } else if (fragment.listingViewModel.filteredListings.isEmpty()) {
                            // With no filtered listings the search card is hidden and the list is
                            // filtered by an empty category.
                            com.payu.gpay.utils.b.hide(binding.astroSearchMcv)
                            fragment.selectionAdapter?.submitItems(
                                fragment.listingViewModel.filterByCategory("") as List<AstroListResponseData>
                            ) { ListingLambda(fragment, 9)() }
                        } else {
                            // With filtered listings present, the search card is shown and the
                            // view model's existing filtered listings are submitted without
                            // further filtering.
                            binding.astroSearchMcv.setVisibility(View.VISIBLE)
                            fragment.selectionAdapter?.submitItems(
                                fragment.listingViewModel.filteredListings as List<AstroListResponseData>
                            ) { ListingLambda(fragment, 10)() }
                        }
                        com.payu.gpay.utils.b.hide(binding.astroListingLoaderLav)
                    }
                } else {
                    com.payu.gpay.utils.b.hide(fragment.binding.astroListingLoaderLav)
                }
                // Earlier observers from this view are removed before new callback instances are
                // added, so each result is handled once.
                fragment.categoryViewModel.astrologers.removeObservers(fragment.viewLifecycleOwner)
                // removeObservers drops every observer registered with this owner, not only those
                // added here.
                fragment.categoryViewModel.loading.removeObservers(fragment.viewLifecycleOwner)
                // LiveData gives an active new observer the latest stored value. A result already
                // held is therefore handled by the new instance straight away.
                fragment.categoryViewModel.astrologers.observe(fragment.viewLifecycleOwner, AstroListingCallback2(fragment, 5))
                fragment.categoryViewModel.loading.observe(fragment.viewLifecycleOwner, AstroListingCallback2(fragment, 6))
            }
        }
    }
}
