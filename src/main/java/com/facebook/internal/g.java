package com.facebook.internal;

import android.view.View;

/**
 * The app's root-only bindings that the release build merged under this name, told apart by a
 * kind number: the layout's root b_2 (the add-profile box).
 */
public final class g {
    public final View b_2;
    public final int kind;

    /**
     * The root is stored as given. kind is kept for callers and is not read here.
     */
    public g(View b_2, int kind) {
        this.b_2 = b_2;
        this.kind = kind;
    }
}
