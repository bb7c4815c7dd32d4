/*
 * Holds a dashboard row built from an androidx.appcompat.view.f binding whose field c_2, cast to
 * ConstraintLayout, becomes the item view. A ServiceSelectionCallback and a UserDashboardCallback
 * travel with it, so binding code can reach the views and both callbacks from the holder alone.
 */
package com.ralrazo.astrology.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.ServiceSelectionCallback;
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.UserDashboardCallback;

public final class DashboardViewHolder
    extends
    RecyclerView.ViewHolder {
    public final androidx.appcompat.view.f binding;

    public final ServiceSelectionCallback clickListener;

    public final UserDashboardCallback actionListener;

    public DashboardViewHolder(
        androidx.appcompat.view.f binding,
        ServiceSelectionCallback clickListener,
        UserDashboardCallback actionListener
    ) {
        super((ConstraintLayout) binding.c_2);
        this.binding = binding;
        this.clickListener = clickListener;
        this.actionListener = actionListener;
    }

}
