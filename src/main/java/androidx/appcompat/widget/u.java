package androidx.appcompat.widget;

import android.view.View;

/**
 * The app's six-view binding that the release build merged under this name (the picker dialogs,
 * the service and sun-sign cards, the chat action bar). a is the root; callers cast each field to
 * the view type of their layout.
 */
public final class u {
    public final View a;
    public final View b;
    public final View c_2;
    public final View d_2;
    public final View e_2;
    public final View f;

    public u(View a, View b, View c_2, View d_2, View e_2, View f) {
        this.a = a;
        this.b = b;
        this.c_2 = c_2;
        this.d_2 = d_2;
        this.e_2 = e_2;
        this.f = f;
    }
}
