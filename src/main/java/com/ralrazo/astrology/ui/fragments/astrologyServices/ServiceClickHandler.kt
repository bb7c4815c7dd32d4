/*
 * Handles service taps by index, and each tap casts the fragment's context to HomeActivityNew, so
 * the fragment must be attached to that activity. Indices 0, 5 and 6 log the click, navigate the
 * activity's navController to a destination, and show the fragment host. Indices 2 and 4 log the
 * click, then hand HomeViewModel a fresh handler with index 1 or 3. That handler treats its
 * argument as a Boolean and either opens the Kundli screen or asks the user to log in. Index 7 and
 * any unlisted index log under different names but open the same astrologer listing.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices

import android.view.View
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.custom.EventsDetailsModel
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.utils.KundliType

class ServiceClickHandler(private val fragment: AstrologyServicesFragment, private val index: Int): (Any?) -> Unit  {
    override operator fun invoke(value: kotlin.Any?)  {
        when(index){
            0 -> {
                EventsDetailsModel()
                AstrologyServicesFragment.logServiceClick(fragment, "horoscope_clicked")
                // Throws if the fragment is detached or hosted by another activity type.
                val context = fragment.context as HomeActivityNew
                context.navController.navigate(R.id.horoscopeFragment, null, null)
                com.payu.gpay.utils.b.hide(context.binding.navHostViewpagerContentMain)
                // The fragment host is made visible after navigating, so the new destination is
                // shown.
                context.binding.navHostFragmentContentMain.visibility = View.VISIBLE
            }
            1 -> {
                // The value must be a Boolean; the cast throws for null or any other type. True
                // opens KUNDLI, and false shows the login screen.
                if (value as Boolean) {
                    (fragment.context as HomeActivityNew).openKundli(KundliType.KUNDLI)
                } else {
                    (fragment.context as HomeActivityNew).showLogin(true)
                }
            }
            2 -> {
                EventsDetailsModel()
                AstrologyServicesFragment.logServiceClick(fragment, "kundli_clicked")
                // The click does not open anything directly: the index-1 handler decides once it
                // receives a Boolean from notifyLoginState.
                fragment.homeViewModel.notifyLoginState(ServiceClickHandler(fragment, 1))
            }
            3 -> {
                // The same rule as index 1, but true opens KUNDLI_MATCH.
                if (value as Boolean) {
                    (fragment.context as HomeActivityNew).openKundli(KundliType.KUNDLI_MATCH)
                } else {
                    (fragment.context as HomeActivityNew).showLogin(true)
                }
            }
            4 -> {
                EventsDetailsModel()
                AstrologyServicesFragment.logServiceClick(fragment, "kundli_match_clicked")
                // Passes the index-3 handler, so a Boolean result of true opens Kundli matching.
                fragment.homeViewModel.notifyLoginState(ServiceClickHandler(fragment, 3))
            }
            5 -> {
                EventsDetailsModel()
                AstrologyServicesFragment.logServiceClick(fragment, "zodiac_match_clicked")
                val context = fragment.context as HomeActivityNew
                context.navController.navigate(R.id.zodiacCompatibilityFragment, null, null)
                com.payu.gpay.utils.b.hide(context.binding.navHostViewpagerContentMain)
                context.binding.navHostFragmentContentMain.visibility = View.VISIBLE
            }
            6 -> {
                EventsDetailsModel()
                AstrologyServicesFragment.logServiceClick(fragment, "panchang_clicked")
                val context = fragment.context as HomeActivityNew
                context.navController.navigate(R.id.panchangFragment, null, null)
                com.payu.gpay.utils.b.hide(context.binding.navHostViewpagerContentMain)
                context.binding.navHostFragmentContentMain.visibility = View.VISIBLE
            }
            7 -> {
                EventsDetailsModel()
                // The event name differs from the row's label; the listing receives -1 as passed.
                AstrologyServicesFragment.logServiceClick(fragment, "talk_to_prof")
                (fragment.context as HomeActivityNew).openAstrologerListing(-1)
            }
            else -> {
                EventsDetailsModel()
                // Reached for any index not listed above, none of which the fragment's rows use.
                AstrologyServicesFragment.logServiceClick(fragment, "banner_top")
                (fragment.context as HomeActivityNew).openAstrologerListing(-1)
            }
        }
    }
}
