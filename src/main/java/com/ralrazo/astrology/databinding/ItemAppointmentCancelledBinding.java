/*
 * Holds the views of one cancelled-appointment list item: the order title, id, category and time
 * texts, the rebook and review cards, a switch row with its icon and text, and a plain View under
 * cv_margin_v. inflate inflates item_appointment_cancelled against the optional parent and passes
 * the root to bind. bind resolves eleven ids in a fixed order and constructs the binding only if
 * all of them are present. The constructor also stores the category text a second time as
 * contentText, so both fields refer to one TextView.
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
 * View binding of layout item_appointment_cancelled: a cancelled appointment card with its rebook, review and switch actions.
 */
public final class ItemAppointmentCancelledBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final android.widget.TextView appointmentTimeText;
    /**
     * Typed as a plain View, so bind accepts any view class under cv_margin_v.
     */
    public final android.view.View cvMarginView;
    public final android.widget.TextView orderCategoryText;
    /** The card's description (the order category text), which the switch expands. */
    public final android.widget.TextView contentText;
    public final android.widget.TextView orderIdText;
    public final android.widget.TextView orderTitleText;
    public final com.google.android.material.card.MaterialCardView rebookCard;
    public final android.widget.TextView rebookText;
    public final com.google.android.material.card.MaterialCardView reviewCard;
    /**
     * Declared as View rather than as a card type, so any view with id switch_v satisfies bind;
     * callers that need card methods must cast.
     */
    public final android.view.View switchCard;
    public final android.widget.ImageView switchIcon;
    public final android.widget.TextView switchText;

    /**
     * Public and unchecked: the fields take whatever views are passed. contentText is not a
     * parameter but is copied from orderCategoryText.
     */
    public ItemAppointmentCancelledBinding(android.widget.LinearLayout rootView, android.widget.TextView appointmentTimeText, android.view.View cvMarginView, android.widget.TextView orderCategoryText, android.widget.TextView orderIdText, android.widget.TextView orderTitleText, com.google.android.material.card.MaterialCardView rebookCard, android.widget.TextView rebookText, com.google.android.material.card.MaterialCardView reviewCard, android.view.View switchCard, android.widget.ImageView switchIcon, android.widget.TextView switchText) {
        this.rootView = rootView;
        this.appointmentTimeText = appointmentTimeText;
        this.cvMarginView = cvMarginView;
        this.orderCategoryText = orderCategoryText;
        // Setting text or visibility through contentText changes the same category TextView that
        // orderCategoryText shows.
        this.contentText = orderCategoryText;
        this.orderIdText = orderIdText;
        this.orderTitleText = orderTitleText;
        this.rebookCard = rebookCard;
        this.rebookText = rebookText;
        this.reviewCard = reviewCard;
        this.switchCard = switchCard;
        this.switchIcon = switchIcon;
        this.switchText = switchText;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAppointmentCancelledBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAppointmentCancelledBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; when attachToParent is true
        // the parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(LayoutRes.item_appointment_cancelled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAppointmentCancelledBinding bind(View rootView) {
        // The 0 is only a placeholder. Each lookup overwrites id first, so a break always leaves
        // the id of the view that was not found.
        int id = 0;
        missingId: {
            // The order of lookups decides which view is reported. If both order_id_tv and
            // switch_iv were absent, the exception would name order_id_tv, the earlier of the two.
            id = ResourceIds.appointment_time_tv;
            android.widget.TextView appointmentTimeText = ViewBindings.findChildViewById(rootView, id);
            if (appointmentTimeText == null) {
                break missingId;
            }
            id = ResourceIds.cv_margin_v;
            android.view.View cvMarginView = ViewBindings.findChildViewById(rootView, id);
            if (cvMarginView == null) {
                break missingId;
            }
            id = ResourceIds.order_category_tv;
            android.widget.TextView orderCategoryText = ViewBindings.findChildViewById(rootView, id);
            if (orderCategoryText == null) {
                break missingId;
            }
            id = ResourceIds.order_id_tv;
            android.widget.TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
            if (orderIdText == null) {
                break missingId;
            }
            id = ResourceIds.order_title_tv;
            android.widget.TextView orderTitleText = ViewBindings.findChildViewById(rootView, id);
            if (orderTitleText == null) {
                break missingId;
            }
            id = ResourceIds.order_rebook_cv;
            com.google.android.material.card.MaterialCardView rebookCard = ViewBindings.findChildViewById(rootView, id);
            if (rebookCard == null) {
                break missingId;
            }
            id = ResourceIds.order_rebook_tv;
            android.widget.TextView rebookText = ViewBindings.findChildViewById(rootView, id);
            if (rebookText == null) {
                break missingId;
            }
            id = ResourceIds.order_review_cv;
            com.google.android.material.card.MaterialCardView reviewCard = ViewBindings.findChildViewById(rootView, id);
            if (reviewCard == null) {
                break missingId;
            }
            id = ResourceIds.switch_v;
            android.view.View switchCard = ViewBindings.findChildViewById(rootView, id);
            if (switchCard == null) {
                break missingId;
            }
            id = ResourceIds.switch_iv;
            android.widget.ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
            if (switchIcon == null) {
                break missingId;
            }
            id = ResourceIds.switch_tv;
            android.widget.TextView switchText = ViewBindings.findChildViewById(rootView, id);
            if (switchText == null) {
                break missingId;
            }
            // The root must be a LinearLayout; a different root type throws ClassCastException on
            // this cast.
            return new ItemAppointmentCancelledBinding((android.widget.LinearLayout) rootView, appointmentTimeText, cvMarginView, orderCategoryText, orderIdText, orderTitleText, rebookCard, rebookText, reviewCard, switchCard, switchIcon, switchText);
        }
        // getResourceName yields the package:type/entry form of id, for example one ending in
        // id/switch_tv, which is appended to the fixed message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
