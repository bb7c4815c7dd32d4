package androidx.appcompat.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * The app's view bindings that the release build merged under this name. The four-view form is
 * (root c_2, then d_2, b, a in the order of the layout's ids), the five-view form keeps its root
 * in g_2 and the others in c_2, d_2, b, a. k, l and m inflate the three item layouts that use it;
 * callers cast each field to the view type of their layout.
 */
public final class f {
    public View a;
    public View b;
    public View c_2;
    public View d_2;
    public View g_2;

    public f(View c_2, View d_2, View b, View a) {
        this.c_2 = c_2;
        this.d_2 = d_2;
        this.b = b;
        this.a = a;
    }

    public f(View g_2, View c_2, View d_2, View b, View a) {
        this.g_2 = g_2;
        this.c_2 = c_2;
        this.d_2 = d_2;
        this.b = b;
        this.a = a;
    }

    /**
     * Throws NullPointerException with the resource name of the missing id, so a layout that lacks
     * a required view fails when it is bound, not when the view is first used.
     */
    private static View find(View root, int id) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** Service group row: a view-all button, the group title and the nested sub-category grid. */
    public static f k(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout params from the XML are not applied
        // until some parent adds the view.
        View root = inflater.inflate(LayoutRes.item_dashboard_service, null, false);
        // This uses the four-view form: the root goes to c_2, the grid to d_2, the title to b and
        // the view-all button to a.
        return new f(root, find(root, ResourceIds.category_rv), find(root, ResourceIds.category_title_mtv),
                find(root, ResourceIds.dashboard_astro_listing_view_all_tv));
    }

    /** Two-text row: a title, a secondary text and the check box of the picker lists. */
    public static f l(LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies the layout params. With attachToRoot false, the caller adds the
        // view.
        View root = inflater.inflate(LayoutRes.country_picker_item, parent, false);
        // The root goes to c_2, the check box to d_2, the code text to b and the name text to a.
        return new f(root, find(root, ResourceIds.cb_profile), find(root, ResourceIds.country_code), find(root, ResourceIds.country_name));
    }

    /** Category card: its icon, its name and the inner card. */
    public static f m(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutRes.item_professional_category, parent, false);
        // The root goes to c_2, the icon to d_2, the name to b and the inner card to a.
        return new f(root, find(root, ResourceIds.category_image), find(root, ResourceIds.category_mtv),
                find(root, ResourceIds.category_mcv));
    }
}
