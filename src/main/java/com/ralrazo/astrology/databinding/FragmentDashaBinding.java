/*
 * Holds the three views of the dasha screen and its LinearLayout root, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the layout and passes
 * the root to bind, which looks up each required id in turn. bind can also be called on a root
 * that was inflated elsewhere.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_dasha.xml: the root and the views that its screen looks up.
 */
public final class FragmentDashaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDashaBack;

    @NonNull
    public final RecyclerView kundliDashaTitleRv;

    @NonNull
    public final RecyclerView kundliDashaRv;

    private FragmentDashaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDashaBack, @NonNull RecyclerView kundliDashaTitleRv, @NonNull RecyclerView kundliDashaRv) {
        this.rootView = rootView;
        this.ivDashaBack = ivDashaBack;
        this.kundliDashaTitleRv = kundliDashaTitleRv;
        this.kundliDashaRv = kundliDashaRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDashaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDashaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps parent only as the source of layout parameters, and the
        // optional add happens next, so a true flag with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_dasha, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static FragmentDashaBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.iv_dasha_back;
            ImageView ivDashaBack = ViewBindings.findChildViewById(rootView, id);
            if (ivDashaBack == null) {
                break missingId;
            }

            id = R.id.kundli_dasha_title_rv;
            RecyclerView kundliDashaTitleRv = ViewBindings.findChildViewById(rootView, id);
            if (kundliDashaTitleRv == null) {
                break missingId;
            }

            id = R.id.kundli_dasha_rv;
            RecyclerView kundliDashaRv = ViewBindings.findChildViewById(rootView, id);
            if (kundliDashaRv == null) {
                break missingId;
            }

            // All three lookups succeeded; a root that is not a LinearLayout fails here with a
            // ClassCastException instead of the missing-view error.
            return new FragmentDashaBinding((LinearLayout) rootView, ivDashaBack, kundliDashaTitleRv, kundliDashaRv);
        }
        // Reached only through a break: if kundli_dasha_rv is absent, id still holds
        // R.id.kundli_dasha_rv and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
