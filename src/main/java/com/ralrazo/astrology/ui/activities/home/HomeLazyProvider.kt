/*
 * Supplies values for lazily initialised properties of HomeActivityNew and picks the body by
 * caseIndex. Case 0 builds the list adapter from the screen width and a WaitingTimeLambda, and
 * cases 2 and 3 wrap the two sheets in BottomSheetBehavior. The remaining cases hand back the
 * activity's view-model store or its default creation extras.
 */
package com.ralrazo.astrology.ui.activities.home

import com.ralrazo.astrology.ui.adapters.AstroListAdapter2
import android.view.View
import com.ralrazo.astrology.data.network.response.custom.UserRoleModel
import com.ralrazo.astrology.utils.AppHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior

class HomeLazyProvider(
    val home: HomeActivityNew,
    val caseIndex: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (caseIndex) {
            0 ->
                AstroListAdapter2(
                    home.resources.displayMetrics.widthPixels,
                    WaitingTimeLambda(home, 0) as (Any, Any) -> Unit,
                )
            // This fetches order details for the stored ledger id, then collapses the sheet, and
            // returns Unit.
            1 -> {
                home.orderRequestViewModelLazy.value.fetchOrderDetails(
                    AppHelper.getUserFromPref()?.ledgerId.toString(),
                    "3",
                    (home.homeViewModel.userLiveData.value as UserRoleModel?)?.userRoleType?.value,
                )
                home.getSheetBehavior().state = BottomSheetBehavior.STATE_COLLAPSED
                com.payu.gpay.utils.b.hide(home.binding.freeChatSheet)
                Unit
            }
            2 -> BottomSheetBehavior.from(home.binding.freeChatSheet)
            3 -> BottomSheetBehavior.from(home.binding.recommendedSheet)
            4, 6, 8, 10, 12 -> home.viewModelStore
            else -> home.defaultViewModelCreationExtras
        }
}
