/*
 * Binds the kundli prediction screen: the 'my' card and list and the partner card and list, all
 * under a LinearLayout root. inflate creates the layout and passes its root to bind, which finds
 * the four views in that order and then calls the constructor. The constructor is also public, for
 * callers that already hold the views, and then no lookup or null check takes place.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_kundli_prediction2.xml: the root and the views that its screen looks up.
 */
public final class KundliPredictionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView myKundliPredcitionCv;

    @NonNull
    public final RecyclerView myKundliPredcitionRv;

    @NonNull
    public final CardView partnerKundliPredcitionCv;

    @NonNull
    public final RecyclerView partnerKundliPredcitionRv;

    public KundliPredictionBinding(@NonNull LinearLayout rootView, @NonNull CardView myKundliPredcitionCv, @NonNull RecyclerView myKundliPredcitionRv, @NonNull CardView partnerKundliPredcitionCv, @NonNull RecyclerView partnerKundliPredcitionRv) {
        this.rootView = rootView;
        this.myKundliPredcitionCv = myKundliPredcitionCv;
        this.myKundliPredcitionRv = myKundliPredcitionRv;
        this.partnerKundliPredcitionCv = partnerKundliPredcitionCv;
        this.partnerKundliPredcitionRv = partnerKundliPredcitionRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KundliPredictionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root comes back detached and without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KundliPredictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the returned view is the layout root, which bind casts; true would
        // return parent instead. The manual addView needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_kundli_prediction2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static KundliPredictionBinding bind(@NonNull View rootView) {
        // id is written before each lookup; e.g. if only partner_kundli_predcition_cv is absent,
        // the first two checks pass, the third breaks with id at that value, and
        // partner_kundli_predcition_rv is never searched.
        int id;
        missingId: {
            id = R.id.my_kundli_predcition_cv;
            CardView myKundliPredcitionCv = ViewBindings.findChildViewById(rootView, id);
            if (myKundliPredcitionCv == null) {
                break missingId;
            }

            id = R.id.my_kundli_predcition_rv;
            RecyclerView myKundliPredcitionRv = ViewBindings.findChildViewById(rootView, id);
            if (myKundliPredcitionRv == null) {
                break missingId;
            }

            id = R.id.partner_kundli_predcition_cv;
            CardView partnerKundliPredcitionCv = ViewBindings.findChildViewById(rootView, id);
            if (partnerKundliPredcitionCv == null) {
                break missingId;
            }

            id = R.id.partner_kundli_predcition_rv;
            RecyclerView partnerKundliPredcitionRv = ViewBindings.findChildViewById(rootView, id);
            if (partnerKundliPredcitionRv == null) {
                break missingId;
            }

            // All four views were found; a root that is not a LinearLayout fails this cast with
            // ClassCastException.
            return new KundliPredictionBinding((LinearLayout) rootView, myKundliPredcitionCv, myKundliPredcitionRv, partnerKundliPredcitionCv, partnerKundliPredcitionRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
