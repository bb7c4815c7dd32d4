/*
 * Holds the nine child views of the order-initiate dialog under a LinearLayout root, each found
 * once by id and exposed under the field names given in the class comment. The inflate overloads
 * inflate the layout detached, add it to a parent only on request, and call bind. bind checks the
 * ids in a fixed order from the profile image to the cancel button, and either builds the holder
 * with every view or throws naming the first one it cannot find.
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
 * View binding of layout fragment_order_initiate_dialog (OrderInitiateDialog), with the field names the dialog uses: orderDurationText the professional's name, iconImage the photo, dateText the rate, rootLayout the balance panel, orderAmountText the balance, assignNameText the minutes it buys, stateText the top-up note, numberText the proceed button, statusText the cancel button.
 */
public final class FragmentOrderInitiateDialogBinding implements ViewBinding {
    /**
     * The view getRoot returns, distinct from the rootLayout field, which is a child found by id.
     */
    private final android.widget.LinearLayout rootView;

    /** iv_astro_profile */
    public final android.widget.ImageView iconImage;
    /** tv_astro_name */
    public final android.widget.TextView orderDurationText;
    /** tv_price */
    public final android.widget.TextView dateText;
    /** ll_minutes_balance_panel */
    public final android.widget.LinearLayout rootLayout;
    /** tv_balance */
    public final android.widget.TextView orderAmountText;
    /** tv_available_minutes */
    public final android.widget.TextView assignNameText;
    /** tv_proceed_note */
    public final android.widget.TextView stateText;
    /** tv_proceed_button */
    public final android.widget.TextView numberText;
    /** btn_cancel */
    public final android.widget.TextView statusText;

    /**
     * Public and stores its arguments as given, with no checks; bind is the path that ensures
     * every field holds a view found in the layout.
     */
    public FragmentOrderInitiateDialogBinding(android.widget.LinearLayout rootView, android.widget.ImageView iconImage, android.widget.TextView orderDurationText, android.widget.TextView dateText, android.widget.LinearLayout rootLayout, android.widget.TextView orderAmountText, android.widget.TextView assignNameText, android.widget.TextView stateText, android.widget.TextView numberText, android.widget.TextView statusText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.orderDurationText = orderDurationText;
        this.dateText = dateText;
        this.rootLayout = rootLayout;
        this.orderAmountText = orderAmountText;
        this.assignNameText = assignNameText;
        this.stateText = stateText;
        this.numberText = numberText;
        this.statusText = statusText;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderInitiateDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderInitiateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached applies the parent's layout params but returns the layout's own root,
        // which bind casts to LinearLayout.
        View root = inflater.inflate(LayoutRes.fragment_order_initiate_dialog, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderInitiateDialogBinding bind(View rootView) {
        // The starting 0 is replaced before any break can run, so it never reaches
        // getResourceName.
        int id = 0;
        missingId: {
            // Each step sets id before searching, so a break leaves it on the first view not
            // found; with tv_balance and btn_cancel both absent, the message names tv_balance.
            id = ResourceIds.iv_astro_profile;
            android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = ResourceIds.tv_astro_name;
            android.widget.TextView orderDurationText = ViewBindings.findChildViewById(rootView, id);
            if (orderDurationText == null) {
                break missingId;
            }
            id = ResourceIds.tv_price;
            android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = ResourceIds.ll_minutes_balance_panel;
            // The result is cast to LinearLayout at assignment, so another view class under
            // ll_minutes_balance_panel throws ClassCastException rather than the
            // NullPointerException at the end.
            android.widget.LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = ResourceIds.tv_balance;
            android.widget.TextView orderAmountText = ViewBindings.findChildViewById(rootView, id);
            if (orderAmountText == null) {
                break missingId;
            }
            id = com.ralrazo.astrology.R.id.tv_available_minutes;
            android.widget.TextView assignNameText = ViewBindings.findChildViewById(rootView, id);
            if (assignNameText == null) {
                break missingId;
            }
            id = ResourceIds.tv_proceed_note;
            android.widget.TextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }
            id = ResourceIds.tv_proceed_button;
            android.widget.TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }
            id = ResourceIds.btn_cancel;
            android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new FragmentOrderInitiateDialogBinding((android.widget.LinearLayout) rootView, iconImage, orderDurationText, dateText, rootLayout, orderAmountText, assignNameText, stateText, numberText, statusText);
        }
        // getResourceName returns the package:id/entry form used in the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
