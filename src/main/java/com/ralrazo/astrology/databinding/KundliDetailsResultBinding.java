/*
 * Binds the kundli details result screen, whose root is a NestedScrollView: inflate builds the
 * layout and hands its root to bind, which looks up a 'my' card with its details and panchang
 * lists, then the matching partner card and lists. Lookups run in field order and stop at the
 * first absent view, so a binding is only built with all six views set. The private constructor
 * leaves bind as the only way to get an instance.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_kundli_details_result.xml: the root and the views that its screen looks up.
 */
public final class KundliDetailsResultBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CardView myResultCv;

    @NonNull
    public final RecyclerView myDetailsResultRv;

    @NonNull
    public final RecyclerView myPanchangResultRv;

    @NonNull
    public final CardView partnerResultCv;

    @NonNull
    public final RecyclerView partnerDetailsResultRv;

    @NonNull
    public final RecyclerView partnerPanchangResultRv;

    private KundliDetailsResultBinding(@NonNull NestedScrollView rootView, @NonNull CardView myResultCv, @NonNull RecyclerView myDetailsResultRv, @NonNull RecyclerView myPanchangResultRv, @NonNull CardView partnerResultCv, @NonNull RecyclerView partnerDetailsResultRv, @NonNull RecyclerView partnerPanchangResultRv) {
        this.rootView = rootView;
        this.myResultCv = myResultCv;
        this.myDetailsResultRv = myDetailsResultRv;
        this.myPanchangResultRv = myPanchangResultRv;
        this.partnerResultCv = partnerResultCv;
        this.partnerDetailsResultRv = partnerDetailsResultRv;
        this.partnerPanchangResultRv = partnerPanchangResultRv;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static KundliDetailsResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the result is a detached root without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KundliDetailsResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's root rather than parent, which bind
        // needs for its NestedScrollView cast; attaching is done by hand below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_kundli_details_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static KundliDetailsResultBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; for example, if my_panchang_result_rv is absent, the
        // break leaves id at that value and the message names it, while the three partner views
        // are never looked up.
        int id;
        missingId: {
            id = R.id.my_result_cv;
            CardView myResultCv = ViewBindings.findChildViewById(rootView, id);
            if (myResultCv == null) {
                break missingId;
            }

            id = R.id.my_details_result_rv;
            RecyclerView myDetailsResultRv = ViewBindings.findChildViewById(rootView, id);
            if (myDetailsResultRv == null) {
                break missingId;
            }

            id = R.id.my_panchang_result_rv;
            RecyclerView myPanchangResultRv = ViewBindings.findChildViewById(rootView, id);
            if (myPanchangResultRv == null) {
                break missingId;
            }

            id = R.id.partner_result_cv;
            CardView partnerResultCv = ViewBindings.findChildViewById(rootView, id);
            if (partnerResultCv == null) {
                break missingId;
            }

            id = R.id.partner_details_result_rv;
            RecyclerView partnerDetailsResultRv = ViewBindings.findChildViewById(rootView, id);
            if (partnerDetailsResultRv == null) {
                break missingId;
            }

            id = R.id.partner_panchang_result_rv;
            RecyclerView partnerPanchangResultRv = ViewBindings.findChildViewById(rootView, id);
            if (partnerPanchangResultRv == null) {
                break missingId;
            }

            // Casting fails with ClassCastException when the view passed in is not a
            // NestedScrollView, even after every child was found.
            return new KundliDetailsResultBinding((NestedScrollView) rootView, myResultCv, myDetailsResultRv, myPanchangResultRv, partnerResultCv, partnerDetailsResultRv, partnerPanchangResultRv);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
