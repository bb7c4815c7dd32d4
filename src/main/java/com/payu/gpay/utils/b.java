package com.payu.gpay.utils;

import android.view.View;

/**
 * The app's view helper that the release build merged under this name: hide(view) hides a view
 * (GONE), the opposite of the VISIBLE its callers set elsewhere.
 */
public final class b {
    private b() {
    }

    /**
     * Unlike the helper in custombrowser.util, there is no null check here, so a null view throws
     * NullPointerException.
     */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
