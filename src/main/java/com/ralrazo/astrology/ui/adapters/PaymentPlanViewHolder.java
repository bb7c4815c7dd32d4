/*
 * Holds a payment-plan row made from an androidx.appcompat.view.f binding and keeps a
 * ClickListenerFactory. Unlike the other holders built on that type, it casts field c_2 to
 * LinearLayout, so that layout's root must be one.
 */
package com.ralrazo.astrology.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.ClickListenerFactory;

public final class PaymentPlanViewHolder
    extends
    RecyclerView.ViewHolder {
    public final androidx.appcompat.view.f binding;

    public final ClickListenerFactory listener;

    public PaymentPlanViewHolder(
        androidx.appcompat.view.f binding,
        ClickListenerFactory listener
    ) {
        super((LinearLayout) binding.c_2);
        this.binding = binding;
        this.listener = listener;
    }

}
