/*
 * Binds the order booked screen: inflate builds the layout and hands its root to bind, which finds
 * the appointment text and the skip text and only then calls the private constructor. As a result
 * every instance holds both views and the LinearLayout root.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_order_booked.xml: the root and the views that its screen looks up.
 */
public final class OrderBookedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appointmentBookTv;

    @NonNull
    public final TextView skipTv;

    private OrderBookedBinding(@NonNull LinearLayout rootView, @NonNull TextView appointmentBookTv, @NonNull TextView skipTv) {
        this.rootView = rootView;
        this.appointmentBookTv = appointmentBookTv;
        this.skipTv = skipTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderBookedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderBookedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the returned view the layout root, which bind casts; attaching is
        // done by addView and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_order_booked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static OrderBookedBinding bind(@NonNull View rootView) {
        // id names the lookup in progress; if appointment_book_tv is absent the break happens
        // first and skip_tv is never searched.
        int id;
        missingId: {
            id = R.id.appointment_book_tv;
            TextView appointmentBookTv = ViewBindings.findChildViewById(rootView, id);
            if (appointmentBookTv == null) {
                break missingId;
            }

            id = R.id.skip_tv;
            TextView skipTv = ViewBindings.findChildViewById(rootView, id);
            if (skipTv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new OrderBookedBinding((LinearLayout) rootView, appointmentBookTv, skipTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
