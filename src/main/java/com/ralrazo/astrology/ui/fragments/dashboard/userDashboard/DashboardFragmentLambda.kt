/*
 * Returns one of several dashboard objects on demand, picked by the case index fixed at
 * construction: a chat list adapter, a second list adapter, or the host activity's view-model
 * store, its creation extras, or the fragment itself.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import com.ralrazo.astrology.data.network.response.AstroListResponseData
import com.ralrazo.astrology.ui.adapters.AstroListAdapter
import com.ralrazo.astrology.ui.adapters.AstroListAdapter2
import com.ralrazo.astrology.utils.DiffCallback
import com.ralrazo.astrology.utils.ServiceType

class DashboardFragmentLambda(
    val fragment: UserDashboardFragment,
    val caseIndex: Int,
) : () -> Any {

    override fun invoke(): Any {
        // Any index other than 0 to 3, including negatives, returns the fragment. The result is
        // typed Any, so each caller must cast it to what its index yields.
        return when (caseIndex) {
            0 -> AstroListAdapter(
                ServiceType.CHAT,
                UserDashboardCallback(fragment, 0),
                ServiceSelectionCallback(fragment, 0),
                fragment.defaultState.value as DiffCallback<AstroListResponseData>
            )
            1 -> AstroListAdapter2(
                0,
                ServiceSelectionCallback(fragment, 1)
            )
            2 -> fragment.requireActivity().viewModelStore
            3 -> fragment.requireActivity().defaultViewModelCreationExtras
            4 -> fragment
            else -> fragment
        }
    }
}
