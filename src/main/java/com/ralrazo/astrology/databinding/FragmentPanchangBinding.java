/*
 * Holds the date, time and location cards and text views, the submit button, and the report card,
 * its content layout and four result texts, all under a ScrollView root. bind finds thirteen ids
 * in a fixed order and hands them to the private constructor. The constructor also stores nine of
 * them a second time under alias fields, so each aliased view is reachable by two names and a
 * change made through either shows on the same object. The inflate overloads inflate the layout
 * detached, attach it on request and delegate to bind.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_panchang.xml: the root and the views that its screen looks up.
 */
public final class FragmentPanchangBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view bind received, cast to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialCardView dateMcv;

    @NonNull
    public final MaterialTextView dateMtv;

    /** The same view as dateMtv, under the name the shared callbacks read. */
    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialCardView timeMcv;

    @NonNull
    public final MaterialTextView timeMtv;

    /** The same view as timeMtv, under the name the shared callbacks read. */
    @NonNull
    public final MaterialTextView timeText;

    @NonNull
    public final MaterialCardView locationMcv;

    @NonNull
    public final MaterialTextView locationMtv;

    /** The same view as locationMtv, under the name the shared callbacks read. */
    @NonNull
    public final MaterialTextView locationInput;

    @NonNull
    public final MaterialButton btnSubmit;

    @NonNull
    public final MaterialCardView panchangReportCv;

    /** The same view as panchangReportCv, under the name the shared callbacks read. */
    @NonNull
    public final MaterialCardView panchangCard;

    @NonNull
    public final LinearLayout panchangReportLl;

    /** The same view as panchangReportLl, under the name the shared callbacks read. */
    @NonNull
    public final LinearLayout panchangContent;

    @NonNull
    public final MaterialTextView sunriseMtv;

    /** The same view as sunriseMtv, under the name the shared callbacks read. */
    @NonNull
    public final MaterialTextView sunriseText;

    @NonNull
    public final MaterialTextView sunsetMtv;

    /** The same view as sunsetMtv, under the name the shared callbacks read. */
    @NonNull
    public final MaterialTextView sunsetText;

    @NonNull
    public final MaterialTextView abhijitMuhurutaMtv;

    /** The same view as abhijitMuhurutaMtv, under the name the shared callbacks read. */
    @NonNull
    public final MaterialTextView abhijitText;

    @NonNull
    public final MaterialTextView rahuKaalMtv;

    /** The same view as rahuKaalMtv, under the name the shared callbacks read. */
    @NonNull
    public final MaterialTextView rahukaalText;

    /**
     * Takes fourteen arguments for the root plus twenty-two public fields; the nine alias fields
     * receive the same parameters as their partners, so they need no lookups of their own.
     */
    private FragmentPanchangBinding(@NonNull ScrollView rootView, @NonNull MaterialCardView dateMcv, @NonNull MaterialTextView dateMtv, @NonNull MaterialCardView timeMcv, @NonNull MaterialTextView timeMtv, @NonNull MaterialCardView locationMcv, @NonNull MaterialTextView locationMtv, @NonNull MaterialButton btnSubmit, @NonNull MaterialCardView panchangReportCv, @NonNull LinearLayout panchangReportLl, @NonNull MaterialTextView sunriseMtv, @NonNull MaterialTextView sunsetMtv, @NonNull MaterialTextView abhijitMuhurutaMtv, @NonNull MaterialTextView rahuKaalMtv) {
        this.rootView = rootView;
        this.dateMcv = dateMcv;
        this.dateMtv = dateMtv;
        // Assigns the same reference, not a copy: dateText and dateMtv are one object, so text set
        // through one is read back through the other.
        this.dateText = dateMtv;
        this.timeMcv = timeMcv;
        this.timeMtv = timeMtv;
        this.timeText = timeMtv;
        this.locationMcv = locationMcv;
        this.locationMtv = locationMtv;
        this.locationInput = locationMtv;
        this.btnSubmit = btnSubmit;
        this.panchangReportCv = panchangReportCv;
        // A change through panchangCard, such as hiding it, shows on panchangReportCv as well,
        // since both fields hold one view.
        this.panchangCard = panchangReportCv;
        this.panchangReportLl = panchangReportLl;
        this.panchangContent = panchangReportLl;
        this.sunriseMtv = sunriseMtv;
        this.sunriseText = sunriseMtv;
        this.sunsetMtv = sunsetMtv;
        this.sunsetText = sunsetMtv;
        this.abhijitMuhurutaMtv = abhijitMuhurutaMtv;
        this.abhijitText = abhijitMuhurutaMtv;
        this.rahuKaalMtv = rahuKaalMtv;
        this.rahukaalText = rahuKaalMtv;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPanchangBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes produce no layout params, so a
        // container that later adds it falls back to its own default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPanchangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached still uses the parent for layout params and returns the layout's root
        // rather than the parent, which bind casts to ScrollView.
        View root = inflater.inflate(R.layout.fragment_panchang, parent, false);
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
    public static FragmentPanchangBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id on the first view not found.
        // Aliases are not looked up, so a message names only ids; with panchang_report_cv absent
        // it names panchang_report_cv, never panchangCard.
        missingId: {
            id = R.id.date_mcv;
            // The result is cast to its declared type at assignment, so a view of another class
            // under the id throws ClassCastException instead of the NullPointerException at the
            // end.
            MaterialCardView dateMcv = ViewBindings.findChildViewById(rootView, id);
            if (dateMcv == null) {
                break missingId;
            }

            id = R.id.date_mtv;
            MaterialTextView dateMtv = ViewBindings.findChildViewById(rootView, id);
            if (dateMtv == null) {
                break missingId;
            }

            id = R.id.time_mcv;
            MaterialCardView timeMcv = ViewBindings.findChildViewById(rootView, id);
            if (timeMcv == null) {
                break missingId;
            }

            id = R.id.time_mtv;
            MaterialTextView timeMtv = ViewBindings.findChildViewById(rootView, id);
            if (timeMtv == null) {
                break missingId;
            }

            id = R.id.location_mcv;
            MaterialCardView locationMcv = ViewBindings.findChildViewById(rootView, id);
            if (locationMcv == null) {
                break missingId;
            }

            id = R.id.location_mtv;
            MaterialTextView locationMtv = ViewBindings.findChildViewById(rootView, id);
            if (locationMtv == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.panchang_report_cv;
            MaterialCardView panchangReportCv = ViewBindings.findChildViewById(rootView, id);
            if (panchangReportCv == null) {
                break missingId;
            }

            id = R.id.panchang_report_ll;
            // panchang_report_ll must be a LinearLayout or a subclass, since both panchangReportLl
            // and panchangContent are typed that way.
            LinearLayout panchangReportLl = ViewBindings.findChildViewById(rootView, id);
            if (panchangReportLl == null) {
                break missingId;
            }

            id = R.id.sunrise_mtv;
            MaterialTextView sunriseMtv = ViewBindings.findChildViewById(rootView, id);
            if (sunriseMtv == null) {
                break missingId;
            }

            id = R.id.sunset_mtv;
            MaterialTextView sunsetMtv = ViewBindings.findChildViewById(rootView, id);
            if (sunsetMtv == null) {
                break missingId;
            }

            id = R.id.abhijit_muhuruta_mtv;
            MaterialTextView abhijitMuhurutaMtv = ViewBindings.findChildViewById(rootView, id);
            if (abhijitMuhurutaMtv == null) {
                break missingId;
            }

            id = R.id.rahu_kaal_mtv;
            MaterialTextView rahuKaalMtv = ViewBindings.findChildViewById(rootView, id);
            if (rahuKaalMtv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ScrollView.
            return new FragmentPanchangBinding((ScrollView) rootView, dateMcv, dateMtv, timeMcv, timeMtv, locationMcv, locationMtv, btnSubmit, panchangReportCv, panchangReportLl, sunriseMtv, sunsetMtv, abhijitMuhurutaMtv, rahuKaalMtv);
        }
        // The message carries the package:id/entry form; an id with no resource makes
        // getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
