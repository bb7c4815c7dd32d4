package com.ralrazo.astrology.chat;

import android.view.View;

import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.data.repositories.common.IntLiveDataHolder;
import com.ralrazo.astrology.ui.activities.base.BaseActivity;
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

/**
 * Handles navigation changes for ChatActivity when kind is 0 and for HomeActivityNew otherwise;
 * the activity must match.
 */
public final class DestinationChangedListener implements androidx.navigation.s {
    public final int kind;
    public final BaseActivity activity;

    @Override
    public final void a(androidx.navigation.M m) {
        BaseActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int stable = ChatActivity.$stable;
                Integer destinationId = m.h;
                ChatActivity chatActivity = (ChatActivity) activity;
                // Records the destination unless it is excluded or already the last entry
                if (!chatActivity.excludedDestinations.contains(destinationId)) {
                    ArrayList history = chatActivity.destinationHistory;
                    // Skips an id equal to the last entry, so re-entering the same screen adds no
                    // duplicate; an empty history always takes the first id.
                    if (history.isEmpty() || ((Number) kotlin.collections.j.C0(history)).intValue() != m.h) {
                        history.add(Integer.valueOf(m.h));
                    }
                }
                return;
            }
            default: {
                int stable = HomeActivityNew.$stable;
                int destinationId = m.h;
                HomeActivityNew homeActivity = (HomeActivityNew) activity;
                // Listing state is reset whenever the user leaves the listing screen.
                if (destinationId != ResourceIds.astroListingFragment) {
                    homeActivity.resetAstroListingState();
                }
                // The header is shown only on these five top-level screens and hidden elsewhere.
                boolean isMainDestination = com.facebook.share.internal.c.O(new Integer[]{ResourceIds.redirectionPlaceHolderFragment,
                        ResourceIds.userDashboardFragment,
                        ResourceIds.astroListingFragment,
                        ResourceIds.astrologyServicesFragment,
                        ResourceIds.profileNewFragment}).contains(m.h);
                if (isMainDestination) {
                    homeActivity.showHeader((Integer) IntLiveDataHolder.liveData.getValue());
                } else {
                    com.payu.custombrowser.util.e.e(homeActivity.binding.headerView);
                }
                int currentId = m.h;
                if (currentId == ResourceIds.redirectionPlaceHolderFragment) {
                    homeActivity.binding.navigationContainer.setVisibility(View.VISIBLE);
                    com.payu.gpay.utils.b.i(homeActivity.binding.authContainer);
                } else if (currentId == ResourceIds.userDashboardFragment) {
                    homeActivity.binding.bottomNavigationView.getMenu().findItem(ResourceIds.nav_user_home).setChecked(true);
                    homeActivity.binding.navigationContainer.setVisibility(View.VISIBLE);
                    com.payu.gpay.utils.b.i(homeActivity.binding.authContainer);
                } else if (currentId == ResourceIds.professionalDashboardFragment) {
                    // The professional dashboard also checks the user home item.
                    homeActivity.binding.bottomNavigationView.getMenu().findItem(ResourceIds.nav_user_home).setChecked(true);
                    homeActivity.binding.navigationContainer.setVisibility(View.VISIBLE);
                    com.payu.gpay.utils.b.i(homeActivity.binding.authContainer);
                } else if (currentId == ResourceIds.astroListingFragment) {
                    homeActivity.binding.bottomNavigationView.getMenu().findItem(ResourceIds.nav_chat_listing).setChecked(true);
                    homeActivity.binding.navigationContainer.setVisibility(View.VISIBLE);
                    com.payu.gpay.utils.b.i(homeActivity.binding.authContainer);
                } else if (currentId == ResourceIds.astrologyServicesFragment) {
                    homeActivity.binding.bottomNavigationView.getMenu().findItem(ResourceIds.nav_astrology_services).setChecked(true);
                    homeActivity.binding.navigationContainer.setVisibility(View.VISIBLE);
                    com.payu.gpay.utils.b.i(homeActivity.binding.authContainer);
                } else if (currentId != ResourceIds.itemsFragment) {
                    if (currentId == ResourceIds.profileNewFragment) {
                        homeActivity.binding.bottomNavigationView.getMenu().findItem(ResourceIds.nav_profile).setChecked(true);
                        homeActivity.binding.navigationContainer.setVisibility(View.VISIBLE);
                        com.payu.gpay.utils.b.i(homeActivity.binding.authContainer);
                    } else if (currentId == ResourceIds.sendOtpNewFragment) {
                        FirebaseMessaging.getInstance().deleteToken();
                        com.payu.gpay.utils.b.i(homeActivity.binding.navigationContainer);
                        homeActivity.binding.authContainer.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
        }
    }

    public DestinationChangedListener(BaseActivity activity, int id) {
        this.kind = id;
        this.activity = activity;
    }
}
