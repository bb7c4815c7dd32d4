/*
 * Gives callers typed access to the layout's tab strip and pager, each found once instead of by
 * repeated lookups. Either inflate overload inflates the layout unattached, adds it to the parent
 * only when asked, and passes the root to bind, which finds both children and builds the holder.
 * bind can also be called alone on a view inflated elsewhere, as long as its root is a
 * LinearLayout holding both ids.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_kundli_result_host.xml: the root and the views that its screen looks up.
 */
public final class FragmentKundliResultHostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout kundliTabTl;

    @NonNull
    public final ViewPager2 kundliResultVp;

    /**
     * Private, so instances come only from bind, after both views were found.
     */
    private FragmentKundliResultHostBinding(@NonNull LinearLayout rootView, @NonNull TabLayout kundliTabTl, @NonNull ViewPager2 kundliResultVp) {
        this.rootView = rootView;
        this.kundliTabTl = kundliTabTl;
        this.kundliResultVp = kundliResultVp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKundliResultHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKundliResultHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached still takes layout params from the parent and returns the layout's
        // own root rather than the parent, which bind casts.
        View root = inflater.inflate(R.layout.fragment_kundli_result_host, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static FragmentKundliResultHostBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out leaves id on the view not found;
        // with both views absent, the message names kundli_tab_tl because it is checked first.
        missingId: {
            id = R.id.kundli_tab_tl;
            TabLayout kundliTabTl = ViewBindings.findChildViewById(rootView, id);
            if (kundliTabTl == null) {
                break missingId;
            }

            id = R.id.kundli_result_vp;
            ViewPager2 kundliResultVp = ViewBindings.findChildViewById(rootView, id);
            if (kundliResultVp == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentKundliResultHostBinding((LinearLayout) rootView, kundliTabTl, kundliResultVp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
