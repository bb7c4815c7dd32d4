/*
 * Two-argument callback for the home activity: case 0 passes a service and its professional data
 * to checkLoggedIn through HomeCallbackLambda case 0, and any other case shows p2 after the
 * "Waiting time: " label.
 */
package com.ralrazo.astrology.ui.activities.home

import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer

class WaitingTimeLambda(
    val home: HomeActivityNew,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (caseIndex) {
            0 -> {
                val service = p1 as AstroListResponseDataService
                val transferData = p2 as ProfessionalDataToTransfer
                home.getHomeViewModel().checkLoggedIn(HomeCallbackLambda(home, service, transferData, 0))
                Unit
            }
            else -> {
                // p1 is ignored in this branch.
                home.binding.waitingHeadingTv.text = "Waiting time: " + (p2 as String)
                Unit
            }
        }
}
