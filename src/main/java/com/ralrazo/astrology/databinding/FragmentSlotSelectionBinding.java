/*
 * Binds a slot-booking layout whose LinearLayout root holds a month label, a calendar icon, a day
 * list, a slot list, a title and description, and a pay button. inflate inflates
 * R.layout.fragment_slot_selection and passes the root to bind, which looks up seven views in
 * order and throws naming the first one missing. The constructor stores the pay button twice, as
 * slotSelectionPayNowBtn and as proceed, so both fields always refer to one button.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_slot_selection.xml: the root and the views that its screen looks up.
 */
public final class FragmentSlotSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView slotMonth;

    @NonNull
    public final ImageView slotCalendar;

    /**
     * slot_day_rv and slot_rv are separate RecyclerViews, so each keeps its own adapter and scroll
     * state.
     */
    @NonNull
    public final RecyclerView slotDayRv;

    @NonNull
    public final RecyclerView slotRv;

    @NonNull
    public final TextView slotDescriptionTitle;

    @NonNull
    public final TextView slotDescription;

    @NonNull
    public final MaterialButton slotSelectionPayNowBtn;

    /** The same view as slotSelectionPayNowBtn, under the name the shared callbacks read. */
    @NonNull
    public final MaterialButton proceed;

    private FragmentSlotSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView slotMonth, @NonNull ImageView slotCalendar, @NonNull RecyclerView slotDayRv, @NonNull RecyclerView slotRv, @NonNull TextView slotDescriptionTitle, @NonNull TextView slotDescription, @NonNull MaterialButton slotSelectionPayNowBtn) {
        this.rootView = rootView;
        this.slotMonth = slotMonth;
        this.slotCalendar = slotCalendar;
        this.slotDayRv = slotDayRv;
        this.slotRv = slotRv;
        this.slotDescriptionTitle = slotDescriptionTitle;
        this.slotDescription = slotDescription;
        this.slotSelectionPayNowBtn = slotSelectionPayNowBtn;
        // proceed has no lookup of its own. A listener, enabled state or text set through either
        // field changes the same button, and bind has no separate id to check for it.
        this.proceed = slotSelectionPayNowBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSlotSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSlotSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_slot_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static FragmentSlotSelectionBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so a break leaves id set to the missing view.
        // With slot_rv and slot_description both absent, only slot_rv is named.
        missingId: {
            id = R.id.slot_month;
            TextView slotMonth = ViewBindings.findChildViewById(rootView, id);
            if (slotMonth == null) {
                break missingId;
            }

            id = R.id.slot_calendar;
            ImageView slotCalendar = ViewBindings.findChildViewById(rootView, id);
            if (slotCalendar == null) {
                break missingId;
            }

            id = R.id.slot_day_rv;
            RecyclerView slotDayRv = ViewBindings.findChildViewById(rootView, id);
            if (slotDayRv == null) {
                break missingId;
            }

            id = R.id.slot_rv;
            RecyclerView slotRv = ViewBindings.findChildViewById(rootView, id);
            if (slotRv == null) {
                break missingId;
            }

            id = R.id.slot_description_title;
            TextView slotDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (slotDescriptionTitle == null) {
                break missingId;
            }

            id = R.id.slot_description;
            TextView slotDescription = ViewBindings.findChildViewById(rootView, id);
            if (slotDescription == null) {
                break missingId;
            }

            // The pay button is the last lookup; this one found view fills both
            // slotSelectionPayNowBtn and proceed.
            id = R.id.slot_selection_pay_now_btn;
            MaterialButton slotSelectionPayNowBtn = ViewBindings.findChildViewById(rootView, id);
            if (slotSelectionPayNowBtn == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a LinearLayout.
            return new FragmentSlotSelectionBinding((LinearLayout) rootView, slotMonth, slotCalendar, slotDayRv, slotRv, slotDescriptionTitle, slotDescription, slotSelectionPayNowBtn);
        }
        // Turns the int id into its resource name, so the message shows the layout id rather than
        // a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
