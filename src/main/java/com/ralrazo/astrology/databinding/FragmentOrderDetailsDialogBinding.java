/*
 * Holds the nine child views of the order-details sheet, each typed and found once, under a
 * LinearLayout root. The inflate overloads inflate the layout detached, add it to the parent only
 * on request, and delegate to bind. bind looks up each id in a fixed order and either calls the
 * constructor with all nine views or throws on the first one it cannot find. Callers then use the
 * fields named in the class comment rather than the layout ids.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding of layout fragment_order_details_dialog (OrderBasicDetailBottomSheet). The field names are the ones its callbacks use: topEdge the gender group, bottomRightCornerSize and bottomLeftCornerSize the first and last name, topLeftCornerSize the birth date, topRightCornerSize the birth time, bottomLeftCornerTreatment the birth place, bottomEdge the saved profiles, leftEdge the submit button, rightEdge the close button.
 */
public final class FragmentOrderDetailsDialogBinding implements ViewBinding {
    /**
     * The object getRoot returns; bind fills it with the view it was given, cast to LinearLayout.
     */
    private final android.widget.LinearLayout rootView;

    /** profile_detail_close */
    public final android.widget.ImageView rightEdge;
    /** my_user_profiles_rv */
    public final androidx.recyclerview.widget.RecyclerView bottomEdge;
    /** first_name_etv */
    public final android.widget.EditText bottomRightCornerSize;
    /** last_name_etv */
    public final android.widget.EditText bottomLeftCornerSize;
    /** gender_radio_group */
    public final android.widget.RadioGroup topEdge;
    /** birthdatee_field */
    public final android.widget.TextView topLeftCornerSize;
    /** time_field */
    public final android.widget.TextView topRightCornerSize;
    /** birthlocation_details_popup_tv */
    public final android.widget.TextView bottomLeftCornerTreatment;
    /** submit_details_tv */
    public final android.widget.TextView leftEdge;

    /**
     * Public and unchecked: it stores whatever it is given, so only bind guarantees that every
     * field holds a view found in the layout.
     */
    public FragmentOrderDetailsDialogBinding(android.widget.LinearLayout rootView, android.widget.ImageView rightEdge, androidx.recyclerview.widget.RecyclerView bottomEdge, android.widget.EditText bottomRightCornerSize, android.widget.EditText bottomLeftCornerSize, android.widget.RadioGroup topEdge, android.widget.TextView topLeftCornerSize, android.widget.TextView topRightCornerSize, android.widget.TextView bottomLeftCornerTreatment, android.widget.TextView leftEdge) {
        this.rootView = rootView;
        this.rightEdge = rightEdge;
        this.bottomEdge = bottomEdge;
        this.bottomRightCornerSize = bottomRightCornerSize;
        this.bottomLeftCornerSize = bottomLeftCornerSize;
        this.topEdge = topEdge;
        this.topLeftCornerSize = topLeftCornerSize;
        this.topRightCornerSize = topRightCornerSize;
        this.bottomLeftCornerTreatment = bottomLeftCornerTreatment;
        this.leftEdge = leftEdge;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderDetailsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderDetailsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached lets the parent supply layout params while returning the layout's own
        // root rather than the parent, which bind needs for its cast.
        View root = inflater.inflate(LayoutRes.fragment_order_details_dialog, parent, false);
        // If attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderDetailsDialogBinding bind(View rootView) {
        // The initial 0 is always overwritten before the first break, so it never reaches
        // getResourceName.
        int id = 0;
        missingId: {
            // Lookups run in field order from the close button to the submit button, each setting
            // id before searching, so a break leaves id on the first view not found. For example,
            // with last_name_etv and submit_details_tv both absent, the message names
            // last_name_etv.
            id = ResourceIds.profile_detail_close;
            // The result is cast to the declared widget type at assignment, so a view of another
            // class under this id throws ClassCastException instead of the NullPointerException
            // below.
            android.widget.ImageView rightEdge = ViewBindings.findChildViewById(rootView, id);
            if (rightEdge == null) {
                break missingId;
            }
            id = ResourceIds.my_user_profiles_rv;
            androidx.recyclerview.widget.RecyclerView bottomEdge = ViewBindings.findChildViewById(rootView, id);
            if (bottomEdge == null) {
                break missingId;
            }
            id = ResourceIds.first_name_etv;
            android.widget.EditText bottomRightCornerSize = ViewBindings.findChildViewById(rootView, id);
            if (bottomRightCornerSize == null) {
                break missingId;
            }
            id = ResourceIds.last_name_etv;
            android.widget.EditText bottomLeftCornerSize = ViewBindings.findChildViewById(rootView, id);
            if (bottomLeftCornerSize == null) {
                break missingId;
            }
            id = ResourceIds.gender_radio_group;
            android.widget.RadioGroup topEdge = ViewBindings.findChildViewById(rootView, id);
            if (topEdge == null) {
                break missingId;
            }
            id = ResourceIds.birthdatee_field;
            android.widget.TextView topLeftCornerSize = ViewBindings.findChildViewById(rootView, id);
            if (topLeftCornerSize == null) {
                break missingId;
            }
            id = ResourceIds.time_field;
            android.widget.TextView topRightCornerSize = ViewBindings.findChildViewById(rootView, id);
            if (topRightCornerSize == null) {
                break missingId;
            }
            id = ResourceIds.birthlocation_details_popup_tv;
            android.widget.TextView bottomLeftCornerTreatment = ViewBindings.findChildViewById(rootView, id);
            if (bottomLeftCornerTreatment == null) {
                break missingId;
            }
            id = ResourceIds.submit_details_tv;
            android.widget.TextView leftEdge = ViewBindings.findChildViewById(rootView, id);
            if (leftEdge == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentOrderDetailsDialogBinding((android.widget.LinearLayout) rootView, rightEdge, bottomEdge, bottomRightCornerSize, bottomLeftCornerSize, topEdge, topLeftCornerSize, topRightCornerSize, bottomLeftCornerTreatment, leftEdge);
        }
        // getResourceName yields the full package:id/entry form, and throws
        // Resources.NotFoundException if id is not a known resource.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
