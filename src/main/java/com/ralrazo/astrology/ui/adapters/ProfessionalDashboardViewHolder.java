/*
 * Holds a professional-dashboard row built from an androidx.core.provider.c binding, using its
 * field b_2 cast to LinearLayout as the item view, and keeps a ProfessionalDashboardHandler for
 * the code that binds it.
 */
package com.ralrazo.astrology.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard.ProfessionalDashboardHandler;

public final class ProfessionalDashboardViewHolder
    extends
    RecyclerView.ViewHolder {
    public final androidx.core.provider.c binding;

    public final ProfessionalDashboardHandler listener;

    public ProfessionalDashboardViewHolder(
        androidx.core.provider.c binding,
        ProfessionalDashboardHandler listener
    ) {
        super((LinearLayout) binding.b_2);
        this.binding = binding;
        this.listener = listener;
    }

}
