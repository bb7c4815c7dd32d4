/*
 * Holds an order-details row built from an androidx.appcompat.view.f binding, with field c_2 cast
 * to ConstraintLayout as the item view. Besides an OrderDetailsActionCallback and a
 * UserDashboardCallback, it records the position given at construction.
 */
package com.ralrazo.astrology.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.OrderDetailsActionCallback;
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.UserDashboardCallback;

public final class OrderDetailsViewHolder
    extends
    RecyclerView.ViewHolder {
    public final androidx.appcompat.view.f binding;

    public final OrderDetailsActionCallback clickListener;

    public final UserDashboardCallback actionListener;

    /**
     * Set once and never updated, so it reflects the position the creator passed, not any later
     * rebinding of a reused holder.
     */
    public final int position;

    public OrderDetailsViewHolder(
        androidx.appcompat.view.f binding,
        OrderDetailsActionCallback clickListener,
        UserDashboardCallback actionListener,
        int position
    ) {
        super((ConstraintLayout) binding.c_2);
        this.binding = binding;
        this.clickListener = clickListener;
        this.actionListener = actionListener;
        this.position = position;
    }

}
