package com.payu.gpay.intent;

import android.view.View;

/**
 * The app's two-view bindings that the release build merged under this name: a root b_2 and one
 * child c_2 (a RelativeLayout root with its list or title), with a kind number telling the layouts
 * apart. Callers cast each field to the view type of their layout.
 */
public final class a_2 {
    public final View b_2;
    public final View c_2;
    public final int kind;

    /**
     * The boolean is ignored. Only the two views and kind are kept.
     */
    public a_2(View b_2, View c_2, int kind, boolean unused) {
        this.b_2 = b_2;
        this.c_2 = c_2;
        this.kind = kind;
    }
}
