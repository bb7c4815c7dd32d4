package com.payu.custombrowser.util;

import android.view.View;

/**
 * The app's view helpers that the release build merged under this name: e(view) hides a view
 * (GONE), d(view) shows it; a null view is left alone.
 */
public final class e {
    private e() {
    }

    public static void e(View view) {
        if (view != null) {
            // GONE, not INVISIBLE, so the view also gives up its space in the layout.
            view.setVisibility(View.GONE);
        }
    }

    public static void d(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
