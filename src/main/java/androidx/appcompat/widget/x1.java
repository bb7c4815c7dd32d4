package androidx.appcompat.widget;

import android.view.View;

/**
 * The app's seven-view binding that the release build merged under this name: the home toolbar
 * include (MainActivityBinding) and the service item cards (ServiceAdapter, the date adapter b).
 * b is the root; callers cast each field to the view type of their layout.
 */
public final class x1 {
    public final View a;
    public final View b;
    public final View c_2;
    public final View d;
    public final View e;
    public final View f_2;
    public final View g_2;

    /**
     * The parameter order differs from the field names: the first argument is b, the root, and the
     * fifth is a. Swapping them puts the root in the wrong field.
     */
    public x1(View b, View c_2, View d, View e, View a, View f_2, View g_2) {
        this.a = a;
        this.b = b;
        this.c_2 = c_2;
        this.d = d;
        this.e = e;
        this.f_2 = f_2;
        this.g_2 = g_2;
    }
}
