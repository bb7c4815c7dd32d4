/*
 * Wraps an inflated payment-summary layout that has a LinearLayout root, keeping direct references
 * to its card, its three amount text views and its pay button. Callers either call inflate, which
 * inflates the layout and hands the result to bind, or call bind on a view they already have. Both
 * paths end in the private constructor, so every field is set once and is non-null. getRoot
 * returns the root for the fragment to display.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_payment_new.xml: the root and the views that its screen looks up.
 */
public final class FragmentPaymentNewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is typed as LinearLayout because bind
     * casts the incoming root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView paymentDetailsCv;

    @NonNull
    public final TextView paymentAmountTv;

    @NonNull
    public final TextView paymentTaxTv;

    @NonNull
    public final TextView paymentTotalTv;

    @NonNull
    public final MaterialButton paymentNewPayBtn;

    private FragmentPaymentNewBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView paymentDetailsCv, @NonNull TextView paymentAmountTv, @NonNull TextView paymentTaxTv, @NonNull TextView paymentTotalTv, @NonNull MaterialButton paymentNewPayBtn) {
        this.rootView = rootView;
        this.paymentDetailsCv = paymentDetailsCv;
        this.paymentAmountTv = paymentAmountTv;
        this.paymentTaxTv = paymentTaxTv;
        this.paymentTotalTv = paymentTotalTv;
        this.paymentNewPayBtn = paymentNewPayBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root; attaching is
        // done by hand below, not by the inflater.
        View root = inflater.inflate(R.layout.fragment_payment_new, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static FragmentPaymentNewBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so after a break id holds the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.payment_details_cv;
            MaterialCardView paymentDetailsCv = ViewBindings.findChildViewById(rootView, id);
            if (paymentDetailsCv == null) {
                break missingId;
            }

            id = R.id.payment_amount_tv;
            TextView paymentAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (paymentAmountTv == null) {
                break missingId;
            }

            id = R.id.payment_tax_tv;
            TextView paymentTaxTv = ViewBindings.findChildViewById(rootView, id);
            if (paymentTaxTv == null) {
                break missingId;
            }

            id = R.id.payment_total_tv;
            TextView paymentTotalTv = ViewBindings.findChildViewById(rootView, id);
            if (paymentTotalTv == null) {
                break missingId;
            }

            id = R.id.payment_new_pay_btn;
            MaterialButton paymentNewPayBtn = ViewBindings.findChildViewById(rootView, id);
            if (paymentNewPayBtn == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new FragmentPaymentNewBinding((LinearLayout) rootView, paymentDetailsCv, paymentAmountTv, paymentTaxTv, paymentTotalTv, paymentNewPayBtn);
        }
        // getResourceName turns the int id into its resource name, so the message names the
        // missing view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
