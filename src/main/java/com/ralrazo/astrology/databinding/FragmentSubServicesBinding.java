/*
 * Wraps the inflated fragment_sub_services layout, a LinearLayout root holding one RecyclerView,
 * so callers reach that list through a field instead of searching the view tree. Either inflate
 * overload inflates the layout and hands the root to bind, which finds the list, checks that it
 * exists and builds the object. bind can also be called directly on a view inflated elsewhere.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_sub_services.xml: the root and the views that its screen looks up.
 */
public final class FragmentSubServicesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView allServicesRv;

    private FragmentSubServicesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView allServicesRv) {
        this.rootView = rootView;
        this.allServicesRv = allServicesRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that suit it; attaching is left
        // to the next step, so when attachToParent is true the parent must not be null or addView
        // fails.
        View root = inflater.inflate(R.layout.fragment_sub_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static FragmentSubServicesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that, after a break, it still holds the id that was
            // not found.
            id = R.id.all_services_rv;
            RecyclerView allServicesRv = ViewBindings.findChildViewById(rootView, id);
            if (allServicesRv == null) {
                break missingId;
            }

            return new FragmentSubServicesBinding((LinearLayout) rootView, allServicesRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
