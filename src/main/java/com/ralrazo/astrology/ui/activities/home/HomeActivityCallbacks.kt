/*
 * Handles the home screen's activity results and bottom-navigation taps for a HomeActivityNew. The
 * constructor's kind picks the result branch: 0 reads the result as an update-flow outcome, 3
 * re-dispatches a permission map through a kind-1 instance, and any other kind reads it as a
 * permission-to-granted map. Navigation maps a menu id to a tab name, finds that name's position
 * in the activity's professionalTabs or userTabs, jumps the pager there without animation and then
 * calls refreshNavigation.
 */
package com.ralrazo.astrology.ui.activities.home

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.StringRes
import com.ralrazo.astrology.ui.adapters.viewPagerAdapter.DashboardPagerAdapter
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingFragment
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.TalkTabType
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar

/**
 * One instance can serve as all three listener types; kind matters only to onActivityResult.
 */
class HomeActivityCallbacks(private val activity: HomeActivityNew, private val kind: Int) : 
    ActivityResultCallback<Any?>, NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {
    
    override fun onActivityResult(result: Any?) {
        when (kind) {
            3 -> {
                // Kind 3 expects a permission-to-granted map and passes it unchanged to the
                // plain permission result handling.
                val result2 = result as Map<*, *>
                // The new instance with kind 1 falls into the else branch, so kinds 1 and 3 end in
                // the same handling.
                HomeActivityCallbacks(activity, 1).onActivityResult(result2)
            }
            0 -> { // Update activity result
                val result3 = result as ActivityResult
                // RESULT_OK needs no action; only cancelled or other codes show a snackbar on the
                // content root.
                if (result3.resultCode != Activity.RESULT_OK) {
                    if (result3.resultCode != Activity.RESULT_CANCELED) {
                        Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, "Update failed. Please try again later.", Snackbar.LENGTH_LONG).show()
                    } else {
                        // A cancel gets an indefinite snackbar, staying until dismissed or acted
                        // on, whose Retry action is an UpdateClickListener with kind 0; any other
                        // code gets a long message with no action.
                        val snackbar = Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, "Update is required to continue.", Snackbar.LENGTH_INDEFINITE)
                        snackbar.setAction("Retry", UpdateClickListener(activity, 0))
                        snackbar.show()
                    }
                }
            }
            else -> { // Permission results
                val permissions = result as Map<*, *>
                var allPermission: Boolean = true
                var permissionName: String = ""

                // The loop overwrites allPermission with each grant flag and stops at the first
                // denial, keeping that permission's name. An empty map leaves allPermission true,
                // so the granted toast shows. Values must be Boolean and keys String, or the casts
                // throw.
                for (entry in permissions.entries) {
                    allPermission = entry.value as Boolean
                    if (!allPermission) {
                        permissionName = entry.key as String
                        break
                    }
                }

                if (allPermission) {
					Toast.makeText(MyApp.instance, "Permissions granted", Toast.LENGTH_LONG).show()
                } else {
                    // Only the first denied permission is reported. When no rationale is to be
                    // shown for it, the settings dialog opens; otherwise a toast names it through
                    // the denied_permission format string.
                    if (!activity.shouldShowRequestPermissionRationale(permissionName)) {
                        HomeActivityNew.showSettingsDialog(activity, HomeActivityNew.permissionName(permissionName))
                    } else {
						Toast.makeText(
                            MyApp.instance,
                            String.format(activity.getString(StringRes.denied_permission), HomeActivityNew.permissionName(permissionName)),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }
    
    /**
     * Reselecting the current item reruns the full selection, so the pager jumps again and chat
     * listings refresh again.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        onNavigationItemSelected(item)
    }

    /**
     * Always returns true so the bar marks the item selected, even for ids not matched below,
     * which change nothing.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        val professionalTabs = activity.professionalTabs
		val userTabs = activity.userTabs

        when (id) {
            ResourceIds.nav_user_home -> {
                // Role comes from preferences with "5" as the default, and only "4" uses
                // professionalTabs. preferences must be set before any tap, as the !! throws
                // otherwise.
                val role = AppHelper2.preferences!!.getString("USER_ROLE", "5") as String
                if (role == "4") {
                    // indexOf on the first match gives the first position holding that name; e.g.
                    // professionalTabs ["profile", "professionalDashboard"] gives index 1.
                    val index = professionalTabs.indexOf(professionalTabs.firstOrNull { it == "professionalDashboard" })
                    activity.binding.navHostViewpagerContentMain.setCurrentItem(index, false)
                    activity.refreshNavigation()
                } else {
                    val index = userTabs.indexOf(userTabs.firstOrNull { it == "userDashboard" })
                    activity.binding.navHostViewpagerContentMain.setCurrentItem(index, false)
                    activity.refreshNavigation()
                }
            }
            ResourceIds.nav_chat_listing -> {
                // The chat item's target tab depends on callTypeState; any state not listed here
                // does nothing.
                when (activity.viewModel().callTypeState.value) {
                    TalkTabType.CHAT -> {
                        val tabIndex = userTabs.indexOf(userTabs.firstOrNull { it == "chat" })
                        activity.binding.navHostViewpagerContentMain.setCurrentItem(tabIndex, false)
                        activity.refreshNavigation()
                        // After the jump, the adapter's cached fragment at that index is refreshed
                        // only if it is an AstroListingFragment. The adapter must be a
                        // DashboardPagerAdapter, or the cast throws.
                        val fragment = (activity.binding.navHostViewpagerContentMain.adapter as DashboardPagerAdapter).getCachedFragment(tabIndex)
                        if (fragment is AstroListingFragment) {
                            fragment.refreshListing()
                        }
                    }
                    TalkTabType.CALL -> {
                        val tabIndex = userTabs.indexOf(userTabs.firstOrNull { it == "call" })
                        activity.binding.navHostViewpagerContentMain.setCurrentItem(tabIndex, false)
                        activity.refreshNavigation()
                        val fragment = (activity.binding.navHostViewpagerContentMain.adapter as DashboardPagerAdapter).getCachedFragment(tabIndex)
                        if (fragment is AstroListingFragment) {
                            fragment.refreshListing()
                        }
                    }
                    TalkTabType.CALL_CHAT_SEPARATE_TAB -> {
                        // Takes whichever of "chat" or "call" comes first in userTabs; e.g.
                        // ["home", "call", "chat"] gives index 1.
                        val tabIndex = userTabs.indexOf(userTabs.firstOrNull { it == "chat" || it == "call" })
                        activity.binding.navHostViewpagerContentMain.setCurrentItem(tabIndex, false)
                        activity.refreshNavigation()
                        val fragment = (activity.binding.navHostViewpagerContentMain.adapter as DashboardPagerAdapter).getCachedFragment(tabIndex)
                        if (fragment is AstroListingFragment) {
                            fragment.refreshListing()
                        }
                    }
                    TalkTabType.CALL_CHAT_SINGLE_TAB -> {
                        val tabIndex = userTabs.indexOf(userTabs.firstOrNull { it == "call_chat" })
                        activity.binding.navHostViewpagerContentMain.setCurrentItem(tabIndex, false)
                        activity.refreshNavigation()
                        val fragment = (activity.binding.navHostViewpagerContentMain.adapter as DashboardPagerAdapter).getCachedFragment(tabIndex)
                        if (fragment is AstroListingFragment) {
                            fragment.refreshListing()
                        }
                    }
                    else -> {}
                }
            }
            // Unlike the chat item, the call item jumps to "call" without refreshing any listing
            // fragment.
            ResourceIds.nav_call_listing -> {
                val index = userTabs.indexOf(userTabs.firstOrNull { it == "call" })
                activity.binding.navHostViewpagerContentMain.setCurrentItem(index, false)
                activity.refreshNavigation()
            }
            ResourceIds.nav_astrology_services -> {
                val index = userTabs.indexOf(userTabs.firstOrNull { it == "astrologyServices" })
                activity.binding.navHostViewpagerContentMain.setCurrentItem(index, false)
                activity.refreshNavigation()
            }
            ResourceIds.nav_profile -> {
                // Same role rule as the home item, resolving the "profile" tab in the list for
                // that role.
                val role = AppHelper2.preferences!!.getString("USER_ROLE", "5") as String
                if (role == "4") {
                    val index = professionalTabs.indexOf(professionalTabs.firstOrNull { it == "profile" })
                    activity.binding.navHostViewpagerContentMain.setCurrentItem(index, false)
                    activity.refreshNavigation()
                } else {
                    val index = userTabs.indexOf(userTabs.firstOrNull { it == "profile" })
                    activity.binding.navHostViewpagerContentMain.setCurrentItem(index, false)
                    activity.refreshNavigation()
                }
            }
        }
        return true
    }
}
