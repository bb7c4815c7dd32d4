/*
 * Binds the dosha report screen: for the 'my' side and for the partner side it holds a card and
 * four text views, kalsarpa, manglik, pitri and sadhesati. inflate builds the layout and calls
 * bind, which checks the ten views in a fixed order, 'my' side first, and constructs the binding
 * only when all are found. The constructor is public, so code can also build a binding from views
 * it already has, with no lookup and no null check.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_kundli_dosha2.xml: the root and the views that its screen looks up.
 */
public final class KundliDoshaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView myDoshaReportCv;

    @NonNull
    public final TextView myKalsarpaDoshaTv;

    @NonNull
    public final TextView myManglikDoshaTv;

    @NonNull
    public final TextView myPitriDoshaTv;

    @NonNull
    public final TextView mySadhesatiDoshaTv;

    @NonNull
    public final CardView partnerDoshaReportCv;

    @NonNull
    public final TextView partnerKalsarpaDoshaTv;

    @NonNull
    public final TextView partnerManglikDoshaTv;

    @NonNull
    public final TextView partnerPitriDoshaTv;

    @NonNull
    public final TextView partnerSadhesatiDoshaTv;

    public KundliDoshaBinding(@NonNull LinearLayout rootView, @NonNull CardView myDoshaReportCv, @NonNull TextView myKalsarpaDoshaTv, @NonNull TextView myManglikDoshaTv, @NonNull TextView myPitriDoshaTv, @NonNull TextView mySadhesatiDoshaTv, @NonNull CardView partnerDoshaReportCv, @NonNull TextView partnerKalsarpaDoshaTv, @NonNull TextView partnerManglikDoshaTv, @NonNull TextView partnerPitriDoshaTv, @NonNull TextView partnerSadhesatiDoshaTv) {
        this.rootView = rootView;
        this.myDoshaReportCv = myDoshaReportCv;
        this.myKalsarpaDoshaTv = myKalsarpaDoshaTv;
        this.myManglikDoshaTv = myManglikDoshaTv;
        this.myPitriDoshaTv = myPitriDoshaTv;
        this.mySadhesatiDoshaTv = mySadhesatiDoshaTv;
        this.partnerDoshaReportCv = partnerDoshaReportCv;
        this.partnerKalsarpaDoshaTv = partnerKalsarpaDoshaTv;
        this.partnerManglikDoshaTv = partnerManglikDoshaTv;
        this.partnerPitriDoshaTv = partnerPitriDoshaTv;
        this.partnerSadhesatiDoshaTv = partnerSadhesatiDoshaTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KundliDoshaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root's layout_ attributes have no parent to
        // turn them into layout params, and the caller must add the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KundliDoshaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false makes inflate return the layout root, not parent, while parent still
        // decides the root's layout params; attachToParent true then adds the root to parent,
        // which must be non-null.
        View root = inflater.inflate(R.layout.fragment_kundli_dosha2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static KundliDoshaBinding bind(@NonNull View rootView) {
        // The labeled block turns each failed lookup into a jump to the error path, and id is set
        // before each lookup so it names whichever view was missing. For example, a layout without
        // partner_manglik_dosha_tv passes the first seven checks and reports that id, and the
        // partner pitri and sadhesati views are not searched.
        int id;
        missingId: {
            id = R.id.my_dosha_report_cv;
            CardView myDoshaReportCv = ViewBindings.findChildViewById(rootView, id);
            if (myDoshaReportCv == null) {
                break missingId;
            }

            id = R.id.my_kalsarpa_dosha_tv;
            TextView myKalsarpaDoshaTv = ViewBindings.findChildViewById(rootView, id);
            if (myKalsarpaDoshaTv == null) {
                break missingId;
            }

            id = R.id.my_manglik_dosha_tv;
            TextView myManglikDoshaTv = ViewBindings.findChildViewById(rootView, id);
            if (myManglikDoshaTv == null) {
                break missingId;
            }

            id = R.id.my_pitri_dosha_tv;
            TextView myPitriDoshaTv = ViewBindings.findChildViewById(rootView, id);
            if (myPitriDoshaTv == null) {
                break missingId;
            }

            id = R.id.my_sadhesati_dosha_tv;
            TextView mySadhesatiDoshaTv = ViewBindings.findChildViewById(rootView, id);
            if (mySadhesatiDoshaTv == null) {
                break missingId;
            }

            // Partner lookups start only after all five 'my' views were found, so a missing 'my'
            // view is reported even if partner views are missing too.
            id = R.id.partner_dosha_report_cv;
            CardView partnerDoshaReportCv = ViewBindings.findChildViewById(rootView, id);
            if (partnerDoshaReportCv == null) {
                break missingId;
            }

            id = R.id.partner_kalsarpa_dosha_tv;
            TextView partnerKalsarpaDoshaTv = ViewBindings.findChildViewById(rootView, id);
            if (partnerKalsarpaDoshaTv == null) {
                break missingId;
            }

            id = R.id.partner_manglik_dosha_tv;
            TextView partnerManglikDoshaTv = ViewBindings.findChildViewById(rootView, id);
            if (partnerManglikDoshaTv == null) {
                break missingId;
            }

            id = R.id.partner_pitri_dosha_tv;
            TextView partnerPitriDoshaTv = ViewBindings.findChildViewById(rootView, id);
            if (partnerPitriDoshaTv == null) {
                break missingId;
            }

            id = R.id.partner_sadhesati_dosha_tv;
            TextView partnerSadhesatiDoshaTv = ViewBindings.findChildViewById(rootView, id);
            if (partnerSadhesatiDoshaTv == null) {
                break missingId;
            }

            // Reached only with all ten views non-null; the cast needs the layout's root to be a
            // LinearLayout or throws ClassCastException.
            return new KundliDoshaBinding((LinearLayout) rootView, myDoshaReportCv, myKalsarpaDoshaTv, myManglikDoshaTv, myPitriDoshaTv, mySadhesatiDoshaTv, partnerDoshaReportCv, partnerKalsarpaDoshaTv, partnerManglikDoshaTv, partnerPitriDoshaTv, partnerSadhesatiDoshaTv);
        }
        // The message carries the full resource name of the id that failed, with its package, type
        // and entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
