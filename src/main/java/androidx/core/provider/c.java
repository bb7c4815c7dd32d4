package androidx.core.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * The app's five-view bindings that the release build merged under this name, told apart by a
 * kind number: (root b_2, then c_2, d_2, e, f in the order of the layout's ids). The six-view form
 * keeps its root in a. a(inflater, parent) inflates the two-column comparison row.
 */
public final class c {
    public View a;
    public View b_2;
    public View c_2;
    public View d_2;
    public View e;
    public View f;
    public final int kind;

    public c(View b_2, View c_2, View d_2, View e, View f, int kind) {
        this.b_2 = b_2;
        this.c_2 = c_2;
        this.d_2 = d_2;
        this.e = e;
        this.f = f;
        this.kind = kind;
    }

    /**
     * Delegates first so the five shared views and kind are set, then adds the root a.
     */
    public c(View a, View b_2, View c_2, View d_2, View e, View f, int kind) {
        this(b_2, c_2, d_2, e, f, kind);
        this.a = a;
    }

    /**
     * Throws NullPointerException with the resource name of the missing id, so a row layout
     * missing one of its four views fails at bind time.
     */
    private static View find(View root, int id) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** Comparison row: name, first value, divider and second value. */
    public static c a(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutRes.item_type_comparison, parent, false);
        // The root goes to b_2, the first value text to c_2, the divider to d_2, the second value
        // text to e and the name text to f. The kind is always 14.
        return new c(root, find(root, ResourceIds.item_type_female_data_tv), find(root, ResourceIds.item_type_female_data_v),
                find(root, ResourceIds.item_type_male_data_tv), find(root, ResourceIds.item_type_name_tv), 14);
    }
}
