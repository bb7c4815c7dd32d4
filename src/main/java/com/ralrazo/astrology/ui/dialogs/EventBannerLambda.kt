/*
 * Handles two banner-dialog callbacks by selector: 0 closes the dialog, and any other value routes
 * by login state.
 */
package com.ralrazo.astrology.ui.dialogs

import com.ralrazo.astrology.ui.activities.home.HomeActivityNew

class EventBannerLambda (
    private val fragment: EventBannerDialogFragment,
    private val switchingField:Int
) : (Any?) -> Unit{
    override fun invoke(p1: Any?) {
        when(switchingField){
            0 -> {
                fragment.dialog?.dismiss()
            }

            else -> {
                val isLoggedIn= p1 as Boolean
                // A logged-out user gets the login screen and a logged-in user gets recharge. The
                // cast fails unless the fragment's context is a HomeActivityNew.
                if (!isLoggedIn){
                    (fragment.context as HomeActivityNew).showLogin(true)
                }else{
                    (fragment.context as HomeActivityNew).openRecharge()
                }
            }
        }

    }
}
