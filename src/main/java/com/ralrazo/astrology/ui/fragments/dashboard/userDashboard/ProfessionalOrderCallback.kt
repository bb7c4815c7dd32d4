/*
 * Finishes a professional order once the login state is known: invoke casts its argument to
 * Boolean, and true submits the order with ledger through the hosting BaseActivity while false
 * shows the login prompt on HomeActivityNew. Every caseIndex takes the same branch.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew

// Proceeds to the order when the user is logged in, otherwise asks for login.
class ProfessionalOrderCallback(val fragment: UserDashboardFragment,
                                val service: AstroListResponseDataService,
                                val transfer: ProfessionalDataToTransfer,
                                val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            else -> {
                if (p1 as Boolean) {

                    // Stored on the fragment first, because UserDashboardCallback cases 10 and 11
                    // read astroListDataService and professionalData when the order results
                    // arrive.
                    fragment.astroListDataService = service
                    fragment.userViewModel.professionalData = transfer
                    (fragment.context as BaseActivity).submitOrderWithLedger(
                            service,
                            fragment.commonViewModel
                    )
                } else {
                    (fragment.context as HomeActivityNew).showLoginPrompt(true)
                }
            }

        }
    }
}
