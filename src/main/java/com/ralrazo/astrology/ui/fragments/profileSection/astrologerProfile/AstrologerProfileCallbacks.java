package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile;

import androidx.appcompat.app.T;

import java.util.Map;

/**
 * Sends swipe-to-refresh events and activity result callbacks to the fragment.
 */
public final class AstrologerProfileCallbacks implements androidx.swiperefreshlayout.widget.j, androidx.activity.result.b {
    public final AstrologerProfileFragment fragment;

    public AstrologerProfileCallbacks(AstrologerProfileFragment astrologerProfileFragment) {
        super();
        this.fragment = astrologerProfileFragment;
    }

    // Swipe-to-refresh reloads the profile.
    @Override  // androidx.swiperefreshlayout.widget.j
    public void c() {
        this.fragment.fetchProfile();
    }

    // Hands the result map to the fragment's permission helper.
    @Override  // androidx.activity.result.b
    public void b(Object result) {
        // The result is expected to be a Map; any other type throws ClassCastException.
        Map map = (Map) result;
        T t = this.fragment.permissionHelper;
        // This branch keeps the value null, so the call below throws if permissionHelper has not
        // been set.
        if (t == null) {
            t = null;
        }
        t.w(map);
    }
}
