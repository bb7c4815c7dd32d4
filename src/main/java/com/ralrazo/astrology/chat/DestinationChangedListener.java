/*
 * Navigation listener whose kind chooses between two activities. Kind 0 serves ChatActivity and
 * keeps a back history of the destinations visited. Any other kind serves HomeActivityNew and
 * reacts to each destination. It resets the astrologer listing state, shows the header or passes
 * the free chat sheet to e, checks the matching bottom-navigation item, and picks which of two
 * containers is visible: the tab pager or the fragment nav host.
 */
package com.ralrazo.astrology.chat;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.data.repositories.common.IntLiveDataHolder;
import com.ralrazo.astrology.ui.activities.base.BaseActivity;
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    /**
     * 0 requires a ChatActivity and any other value requires a HomeActivityNew, or the cast in
     * onDestinationChanged throws.
     */
    public final int kind;
    public final BaseActivity activity;

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination m, Bundle arguments) {
        BaseActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int stable = ChatActivity.defaultValue;
                // Boxed so that contains on the id list compares by value.
                Integer destinationId = m.getId();
                ChatActivity chatActivity = (ChatActivity) activity;
                // Records the destination unless it is excluded or already the last entry
                if (!chatActivity.getDialogFragmentIds().contains(destinationId)) {
                    ArrayList history = chatActivity.getFragmentHistory();
                    // Only consecutive repeats are skipped. With history [A, B], going to B again
                    // adds nothing, while going to A gives [A, B, A]. The empty check comes first
                    // because last on an empty list throws NoSuchElementException.
                    if (history.isEmpty() || ((Number) CollectionsKt.last(history)).intValue() != m.getId()) {
                        history.add(Integer.valueOf(m.getId()));
                    }
                }
                return;
            }
            default: {
                int stable = HomeActivityNew.INIT_VALUE;
                int destinationId = m.getId();
                HomeActivityNew homeActivity = (HomeActivityNew) activity;
                // Every destination other than the listing itself resets its state, dialogs
                // included, so returning to the listing starts from its reset state.
                if (destinationId != ResourceIds.astroListingFragment) {
                    homeActivity.resetAstroListingState();
                }
                // These five are the top-level screens that show the header, which is passed the
                // current value of IntLiveDataHolder.intLiveData (possibly null).
                boolean isMainDestination = CollectionsKt.listOf(new Integer[]{ResourceIds.redirectionPlaceHolderFragment,
                        ResourceIds.userDashboardFragment,
                        ResourceIds.astroListingFragment,
                        ResourceIds.astrologyServicesFragment,
                        ResourceIds.profileNewFragment}).contains(m.getId());
                if (isMainDestination) {
                    homeActivity.showHeader((Integer) IntLiveDataHolder.intLiveData.getValue());
                } else {
                    com.payu.custombrowser.util.e.e(homeActivity.binding.bottomSheetFreeChat);
                }
                // The chain runs top to bottom and at most one branch acts. Each tab screen checks
                // its bottom-navigation item, shows the pager and passes the fragment host to
                // b.hide.
                int currentId = m.getId();
                if (currentId == ResourceIds.redirectionPlaceHolderFragment) {
                    homeActivity.binding.navHostViewpagerContentMain.setVisibility(View.VISIBLE);
                    com.payu.gpay.utils.b.hide(homeActivity.binding.navHostFragmentContentMain);
                } else if (currentId == ResourceIds.userDashboardFragment) {
                    homeActivity.binding.bottomNavigation.getMenu().findItem(ResourceIds.nav_user_home).setChecked(true);
                    homeActivity.binding.navHostViewpagerContentMain.setVisibility(View.VISIBLE);
                    com.payu.gpay.utils.b.hide(homeActivity.binding.navHostFragmentContentMain);
                } else if (currentId == ResourceIds.professionalDashboardFragment) {
                    homeActivity.binding.bottomNavigation.getMenu().findItem(ResourceIds.nav_user_home).setChecked(true);
                    homeActivity.binding.navHostViewpagerContentMain.setVisibility(View.VISIBLE);
                    com.payu.gpay.utils.b.hide(homeActivity.binding.navHostFragmentContentMain);
                } else if (currentId == ResourceIds.astroListingFragment) {
                    homeActivity.binding.bottomNavigation.getMenu().findItem(ResourceIds.nav_chat_listing).setChecked(true);
                    homeActivity.binding.navHostViewpagerContentMain.setVisibility(View.VISIBLE);
                    com.payu.gpay.utils.b.hide(homeActivity.binding.navHostFragmentContentMain);
                } else if (currentId == ResourceIds.astrologyServicesFragment) {
                    homeActivity.binding.bottomNavigation.getMenu().findItem(ResourceIds.nav_astrology_services).setChecked(true);
                    homeActivity.binding.navHostViewpagerContentMain.setVisibility(View.VISIBLE);
                    com.payu.gpay.utils.b.hide(homeActivity.binding.navHostFragmentContentMain);
                } else if (currentId != ResourceIds.itemsFragment) {
                    if (currentId == ResourceIds.profileNewFragment) {
                        homeActivity.binding.bottomNavigation.getMenu().findItem(ResourceIds.nav_profile).setChecked(true);
                        homeActivity.binding.navHostViewpagerContentMain.setVisibility(View.VISIBLE);
                        com.payu.gpay.utils.b.hide(homeActivity.binding.navHostFragmentContentMain);
                    } else if (currentId == ResourceIds.sendOtpNewFragment) {
                        // Deletes the Firebase Messaging registration token on reaching the OTP
                        // screen, then shows the fragment host in place of the pager.
                        FirebaseMessaging.getInstance().deleteToken();
                        com.payu.gpay.utils.b.hide(homeActivity.binding.navHostViewpagerContentMain);
                        homeActivity.binding.navHostFragmentContentMain.setVisibility(View.VISIBLE);
                    } else if ("fragment".equals(m.getNavigatorName())) {
                        // Every other screen (not a dialog or sheet) is pushed over the tabs, so
                        // it shows in the nav host in place of the pager.
                        com.payu.gpay.utils.b.hide(homeActivity.binding.navHostViewpagerContentMain);
                        homeActivity.binding.navHostFragmentContentMain.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
        }
    }

    /**
     * The id must agree with the activity's type as described for kind.
     */
    public DestinationChangedListener(BaseActivity activity, int id) {
        this.kind = id;
        this.activity = activity;
    }
}
