package com.payu.custombrowser.wrapper;

import android.view.View;

/**
 * The app's seven-view bindings that the release build merged under this name (the chat history
 * row, the user profile box): root a, then b_2, c_2, d, e_2, f, g in the order of the layout's
 * ids. Callers cast each field to the view type of their layout.
 */
public final class b {
    public final View a;
    public final View b_2;
    public final View c_2;
    public final View d;
    public final View e_2;
    public final View f;
    public final View g;

    /**
     * All seven views are stored as given, with no null checks. They share the View type, so a
     * swapped argument still compiles, and the order must match the field order.
     */
    public b(View a, View b_2, View c_2, View d, View e_2, View f, View g) {
        this.a = a;
        this.b_2 = b_2;
        this.c_2 = c_2;
        this.d = d;
        this.e_2 = e_2;
        this.f = f;
        this.g = g;
    }
}
