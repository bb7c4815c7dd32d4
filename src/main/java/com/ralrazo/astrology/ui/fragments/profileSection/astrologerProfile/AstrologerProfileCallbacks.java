/*
 * Routes two events to an AstrologerProfileFragment. A swipe-to-refresh gesture calls the
 * fragment's no-argument fetchProfile, and a map of string keys to booleans goes to the object
 * held in the fragment's permissionHelper field. The only state is the fragment reference.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.T;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Map;

public final class AstrologerProfileCallbacks implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Map<String, Boolean>> {
    public final AstrologerProfileFragment fragment;

    public AstrologerProfileCallbacks(AstrologerProfileFragment astrologerProfileFragment) {
        super();
        this.fragment = astrologerProfileFragment;
    }

    // Swipe-to-refresh reloads the profile.
    @Override
    public void onRefresh() {
        this.fragment.fetchProfile();
    }

    // Hands the result map to the fragment's permission helper.
    @Override
    public void onActivityResult(Map<String, Boolean> map) {
        // The field is read when the result arrives, not at construction, so the fragment must
        // have assigned it by then.
        T t = this.fragment.permissionHelper;
        if (t == null) {
            t = null;
        }
        t.w(map);
    }
}
