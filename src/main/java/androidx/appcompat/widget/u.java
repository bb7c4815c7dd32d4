package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * The app's six-view binding that the release build merged under this name (the picker dialogs,
 * the service and sun-sign cards, the chat action bar). a is the root; callers cast each field to
 * the view type of their layout. X(inflater, container) inflates the picker dialog layout: a done
 * button b, the list c_2, the search view d_2, the close icon e_2 and the title f.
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

    /**
     * Throws NullPointerException with the resource name of the missing id, so a picker layout
     * without one of the five views fails when it is bound.
     */
    private static View find(View root, int id) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static u X(LayoutInflater inflater, ViewGroup container) {
        // container only supplies the layout params. attachToRoot is false, so the caller attaches
        // the view.
        View root = inflater.inflate(LayoutRes.fragment_country_picker, container, false);
        return new u(root, find(root, ResourceIds.btn_ok), find(root, ResourceIds.country_picker_rv),
                find(root, ResourceIds.country_picker_sv), find(root, ResourceIds.picker_close),
                find(root, ResourceIds.picker_title_mtv));
    }
}
