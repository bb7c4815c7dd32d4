/*
 * Serves as both the swipe-to-refresh listener and the activity-result callback of one
 * AstroListingFragment, handing each event straight to that fragment.
 */
package com.ralrazo.astrology.ui.fragments.astroListing;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.T;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Map;

public final class AstroListingCallbacks implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Map<String, Boolean>> {
    public final AstroListingFragment fragment;

    public AstroListingCallbacks(AstroListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        T t2 = this.fragment.permissionHelper;
        if (t2 == null) {
            t2 = null;
        }
        // The result map goes unchanged to w on the fragment's permissionHelper.
        t2.w(result);
    }

    @Override
    public void onRefresh() {
        // Refresh delegates wholly to the fragment; nothing is kept here.
        this.fragment.refreshListing();
    }
}
